package feed;

/**
 * One loaded feed ad, as the feed ad loader hands it to FeedListener.onLoaded.
 */
public class FeedAd {
}
