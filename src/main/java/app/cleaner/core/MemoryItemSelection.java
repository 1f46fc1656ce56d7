package app.cleaner.core;

/**
 * Selection callbacks of the memory-boost rows.
 */
public class MemoryItemSelection {
    /** A row's selection changed. */
    public interface ItemSelectedChangeListener {
        void change();
    }
}
