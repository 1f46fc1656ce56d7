package app.cleaner.core;

/**
 * Click on an entry of a list, given its position: the menu event of a home function ({@link FunInfo}).
 */
public interface IndexClickListener {

    void click(int index);
}
