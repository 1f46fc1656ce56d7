package com.kwad.sdk.api;

/**
 * Stand-in for Kwai's content SDK (com.kwad.sdk), which no registry serves: a placement (pos id)
 * and its width.
 */
public class KsScene {

    private final long posId;
    private int width;

    KsScene(long posId) {
        this.posId = posId;
    }

    public long getPosId() {
        return posId;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public static class Builder {
        private final long posId;

        public Builder(long posId) {
            this.posId = posId;
        }

        public KsScene build() {
            return new KsScene(posId);
        }
    }
}
