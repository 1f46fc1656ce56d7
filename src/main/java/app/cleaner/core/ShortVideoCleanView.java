package app.cleaner.core;

/** The short-video cleaner screen as its presenter sees it. */
public interface ShortVideoCleanView extends ActivityView {
    String getTitle(int titleId);
}
