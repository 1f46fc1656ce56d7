/*
 * Describes one ad slot request as a mutable builder. create fixes the tag, and chained setters
 * fill in the rest and return the same instance. Equality and hashing look only at code id, width
 * and height.
 */
package com.bytedance.sdk.dp.proguard.ad;

import java.util.Objects;

public class AdRequest {
    private String codeId;
    private int width;
    private int height;
    private String tag;
    private String extra;
    /**
     * Stays 1 unless setType is called, while count stays 0 unless setCount is called.
     */
    private int type = 1;
    private int count;

    private AdRequest(String codeTag) {
        this.tag = codeTag;
    }

    public static AdRequest create(String codeTag) {
        return new AdRequest(codeTag);
    }

    public AdRequest setCodeId(String codeId) {
        this.codeId = codeId;
        return this;
    }

    public AdRequest setWidth(int width) {
        this.width = width;
        return this;
    }

    public AdRequest setHeight(int height) {
        this.height = height;
        return this;
    }

    public AdRequest setType(int type) {
        this.type = type;
        return this;
    }

    public AdRequest setExtra(String extra) {
        this.extra = extra;
        return this;
    }

    public AdRequest setCount(int count) {
        this.count = count;
        return this;
    }

    public String getCodeId() {
        return codeId;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public String getExtra() {
        return extra;
    }

    public int getType() {
        return type;
    }

    public int getCount() {
        return count;
    }

    public String getTag() {
        return tag;
    }

    @Override
    public int hashCode() {
        // Hashes the same three fields that equals compares. Changing any of them after the object
        // is used as a hash key leaves it unfindable under its old hash.
        return Objects.hash(codeId, width, height);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AdRequest)) {
            return false;
        }
        AdRequest other = (AdRequest) obj;
        // Tag, type, extra and count are ignored, so requests that differ only in those compare
        // equal.
        return width == other.width
                && height == other.height
                && Objects.equals(codeId, other.codeId);
    }
}
