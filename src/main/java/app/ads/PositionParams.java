/*
 * Ad request parameters carrying integer x and y coordinates plus a gravity value, each with a
 * plain getter and setter.
 */
package app.ads;

public class PositionParams extends AdParams {

    public int x;

    public int y;

    public int gravity;

    public void setX(int x) {
        this.x = x;
    }

    public int getX() {
        return x;
    }

    public void setGravity(int gravity) {
        this.gravity = gravity;
    }

    public int getGravity() {
        return gravity;
    }

    public void setY(int y) {
        this.y = y;
    }

    public int getY() {
        return y;
    }
}
