package app.cleaner.core;

/** Callbacks of a TouchGestureDetector (photo zoom): drag, fling and pinch-scale. */
public interface GestureListener {
    void onDrag(float dx, float dy);

    void onFling(float startX, float startY, float velocityX, float velocityY);

    void onScale(float scaleFactor, float focusX, float focusY);
}
