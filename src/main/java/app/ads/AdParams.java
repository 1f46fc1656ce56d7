package app.ads;

import java.util.Map;

/**
 * The base of a load's parameters: whether this is a preload (first request), the feed limit and
 * the config's settings.
 */
public class AdParams {

    public boolean preload;

    public int limit;

    public Map<String, Object> settings;

    public void setPreload(boolean preload) {
        this.preload = preload;
    }

    public boolean isPreload() {
        return preload;
    }

    public boolean isGlobal() {
        return preload;
    }

    public boolean isFirstPage() {
        return preload;
    }

    public boolean isCache() {
        return preload;
    }

    public boolean isEnabled() {
        return preload;
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }

    public int getLimit() {
        return limit;
    }

    public void applySettings(Map<String, Object> settings) {
        this.settings = settings;
    }
}
