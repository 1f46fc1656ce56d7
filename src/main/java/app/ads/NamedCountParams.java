/*
 * Ad params carrying a name and a count, held as plain fields with accessors.
 */
package app.ads;

/**
 * 自定义广告参数
 */
public class NamedCountParams extends AdParams {

    /**
     * 广告名称
     */
    public String name;

    /**
     * 广告数量
     */
    public int count;

    public void setCount(int count) {
        this.count = count;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public int getCount() {
        return count;
    }
}
