package app.cleaner.core;

/** Shows a junk size on a RubbishFragment (index 0: the total found). */
public class RubbishSizeUpdater {
    public static final int INDEX_TOTAL = 0;

    private final RubbishFragment fragment;

    public RubbishSizeUpdater(RubbishFragment fragment) {
        this.fragment = fragment;
    }

    public static void onSizeUpdated(RubbishSizeUpdater owner, int index, Long size) {
        if (index == INDEX_TOTAL) {
            owner.fragment.showTotalSize(size);
        }
    }
}
