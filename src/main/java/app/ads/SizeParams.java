/*
 * Ad request parameters carrying a float width and height with plain accessors; no units or
 * validation are applied.
 */
package app.ads;

public class SizeParams extends AdParams {

    public float width;

    public float height;

    public void setWidth(float width) {
        this.width = width;
    }

    public float getWidth() {
        return width;
    }

    public void setHeight(float height) {
        this.height = height;
    }

    public float getHeight() {
        return height;
    }
}
