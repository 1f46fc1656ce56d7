/*
 * Ad params holding a float start and end value, stored as given with plain accessors.
 */
package app.ads;

public class RangeParams extends AdParams {
    public float startValue;
    public float endValue;

    public void setEndValue(float endValue) {
        this.endValue = endValue;
    }

    public float getEndValue() {
        return endValue;
    }

    public void setStartValue(float startValue) {
        this.startValue = startValue;
    }

    public float getStartValue() {
        return startValue;
    }
}
