/*
 * Adds width, height and an integer index to AdParams as plain fields with getters and setters;
 * nothing here checks or converts values.
 */
package app.ads;

public class AdSizeConfig extends AdParams {
    public float width;
    public float height;

    public int index;

    public void setHeight(float height) {
        this.height = height;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public float getHeight() {
        return height;
    }

    public void setWidth(float width) {
        this.width = width;
    }

    public int getIndex() {
        return index;
    }

    public float getWidth() {
        return width;
    }
}
