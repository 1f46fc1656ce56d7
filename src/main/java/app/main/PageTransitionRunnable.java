/*
 * Defers a page change. The navigator, fragment and page are captured when the runnable is built,
 * and each call to run hands all three to the static PageNavigator.showPage.
 */
package app.main;

public final class PageTransitionRunnable implements Runnable {
    public final PageNavigator owner;
    public final PageFragment fragment;
    public final Page pageInfo;

    public void spinFor11() {
        spinFor77();
        for (int i = 0; i < 11; i++) {}
        spinFor60();
    }

    public PageTransitionRunnable(PageNavigator owner, PageFragment fragment, Page pageInfo) {
        this.owner = owner;
        this.fragment = fragment;
        this.pageInfo = pageInfo;
    }

    public void spinFor77() {
        for (int i = 0; i < 77; i++) {}
    }

    public void spinFor60() {
        for (int i = 0; i < 60; i++) {}
    }

    @Override
    public final void run() {
        PageNavigator.showPage(owner, fragment, pageInfo);
    }
}
