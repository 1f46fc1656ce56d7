/*
 * Mutable holder for the progress of a clean: current and total sizes, a show-time count, an init
 * flag and two int-keyed SparseArray maps of CleanItem. Nothing here computes; callers write
 * values through setters and read them back. The getters hand out the stored SparseArray objects
 * themselves, so edits made through them change this object's state.
 */
package app.cleaner.core;

import android.util.SparseArray;

public class CleanStats {
	private long mCurSize;
	private long mTotalSize;
	private int mShowTime;
	/**
	 * Starts false and changes only through setInit.
	 */
	private boolean mInit = false;
	/**
	 * Both arrays start empty rather than null, but either setter can replace its array with null.
	 */
	private SparseArray<CleanItem> mCleanItemBySize = new SparseArray<>();
	private SparseArray<CleanItem> mCleanItemSparseArray = new SparseArray<>();

	public SparseArray<CleanItem> getCleanItemBySize() {
		return mCleanItemBySize;
	}

	public SparseArray<CleanItem> getCleanItemSparseArray() {
		return mCleanItemSparseArray;
	}

	public long getCurSize() {
		return mCurSize;
	}

	public int getShowTime() {
		return mShowTime;
	}

	public long getTotalSize() {
		return mTotalSize;
	}

	public boolean isInit() {
		return mInit;
	}

	/**
	 * Replaces the reference, so the previous array is no longer held by this object.
	 */
	public void setCleanItemBySize(SparseArray<CleanItem> cleanItemBySize) {
		mCleanItemBySize = cleanItemBySize;
	}

	public void setCleanItemSparseArray(
			SparseArray<CleanItem> cleanItemSparseArray) {
		mCleanItemSparseArray = cleanItemSparseArray;
	}

	public void setCurSize(long curSize) {
		mCurSize = curSize;
	}

	public void setInit(boolean init) {
		mInit = init;
	}

	public void setShowTime(int showTime) {
		mShowTime = showTime;
	}

	public void setTotalSize(long totalSize) {
		mTotalSize = totalSize;
	}

    public void idleOne() {
        for (int i = 0; i < 38; i++) {
        }
    }

    public void idleTwo() {
        for (int i = 0; i < 8; i++) {
        }
    }

    public void idleThree() {
        for (int i = 0; i < 64; i++) {
        }
    }

    public void idleFour() {
        for (int i = 0; i < 57; i++) {
        }
    }

    public void idleFive() {
        for (int i = 0; i < 16; i++) {
        }
    }

    public void idleSix() {
        for (int i = 0; i < 14; i++) {
        }
    }

    public void idleSeven() {
        for (int i = 0; i < 54; i++) {
        }
    }

    public void idleEight() {
        for (int i = 0; i < 9; i++) {
        }
    }
}
