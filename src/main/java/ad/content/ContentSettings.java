/*
 * Mutable settings bean for a content feed, holding a tag, offset, ttl and page size. The nested
 * ContentType enum lists three feed kinds, and ExtendedContentSettings adds an ExtraConfig to this
 * class.
 */
package ad.content;

/**
 * 内容流设置项
 */
public class ContentSettings {

    public String tag;
    public int offset;
    public int ttl;
    public int pageSize;

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public int getTtl() {
        return ttl;
    }

    public void setTtl(int ttl) {
        this.ttl = ttl;
    }

    public int getOffset() {
        return offset;
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }

    public String getTag() {
        return tag;
    }

    /**
     * 内容流类型枚举
     */
    public enum ContentType {
        BD_NEWS,
        FEED_AD,
        SUBSCRIBE_NO;

        /**
         * The enum constructor takes no arguments and does nothing, so the constants carry no
         * data.
         */
        ContentType() {

        }


    }
}
