package app.ads;

/**
 * draw广告管理器: a draw ad is a view ad sized to the screen, so it runs the native waterfall
 * (SizeParams, a winner view for the listener) under its own name and type.
 */
public class DrawAdLoader extends NativeAdLoader {

    @Override
    public String getPlatformName() {
        return "Draw";
    }

    @Override
    public int getType() {
        // Codes 0 to 6 and 10 are the other forms'.
        return 7;
    }
}
