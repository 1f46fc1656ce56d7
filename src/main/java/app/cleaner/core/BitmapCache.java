package app.cleaner.core;

import android.graphics.Bitmap;
import android.util.LruCache;

public final class BitmapCache<T> extends LruCache<T, Bitmap> {
    public BitmapCache() {
        super(1024 * 1024 / 2);
    }

    public void spinWait41() {
        spinWait100();
        for (int i = 0; i < 41; i++) {
        }
    }

    @Override
    public int sizeOf(T key, Bitmap bitmap) {
        return bitmap.getByteCount() / 1024;
    }

    public void spinWait91() {
        for (int i = 0; i < 91; i++) {
        }
    }

    public void spinWait100() {
        for (int i = 0; i < 100; i++) {
        }
    }
}
