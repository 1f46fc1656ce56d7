package app.main;

/** A page-chain request: which stage to build, its primary and fallback pages, and its tag. */
public class AdConfig {

    public final PageKind stage;
    public final PageKind primary;
    public final PageKind fallback;
    public final String tag;

    public AdConfig(PageKind stage, PageKind primary, PageKind fallback, String tag) {
        this.stage = stage;
        this.primary = primary;
        this.fallback = fallback;
        this.tag = tag;
    }
}
