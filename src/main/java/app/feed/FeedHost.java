package app.feed;

/**
 * What a feed's host hears from it (NewsSplashFragment.PageChangeListener is this listener).
 */
public interface FeedHost {

    interface PageChangeListener {
        void onOffsetChanged(int index, int verticalOffset);

        void onNeedRefresh();
    }
}
