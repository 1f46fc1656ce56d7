/*
 * Callbacks reporting bytes cleaned for files, images and videos; the image and video callbacks
 * also pass their items.
 */
package app.cleaner.core;

import android.util.SparseArray;

public interface CleanProgressListener extends ActivityView {

    void refreshFileClean(long cleanSize);

    void refreshImgClean(long cleanSize, SparseArray<CleanItem> child);

    void refreshVideoClean(long cleanSize, SparseArray<CleanItem> child);
}
