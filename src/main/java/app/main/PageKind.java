package app.main;

/** The kinds of page a page-chain request names for its stage, primary and fallback pages. */
public enum PageKind {
    RESULT("result"),
    PRIMARY("primary"),
    TRACK("track"),
    SPLASH("splash"),
    SCAN("scan"),
    LAUNCH("launch");

    public final String parentTag;

    PageKind(String parentTag) {
        this.parentTag = parentTag;
    }
}
