package rx;

/** Takes a value (the action a Maybe runs when its value is present). */
public interface Consumer<T> {
    void accept(T value);
}
