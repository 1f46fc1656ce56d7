/*
 * Plain holder for one app's cache entry. The static appInfo2It builds an entry by copying icon,
 * name, package name and size out of an AppInfo, and the setters let callers fill in or change an
 * entry afterwards.
 */
package app.cleaner.core;

import android.graphics.drawable.Drawable;

/** One app's system cache found by SystemCacheManager: icon, name, package name and size. */
public class CacheItemInfo {
    private Drawable icon;
    private String name;
    private String pkgName;
    private long size;

    /**
     * Each field is set from the matching AppInfo getter. No null check comes first, so a null
     * appInfo throws a NullPointerException.
     */
    public static CacheItemInfo appInfo2It(AppInfo appInfo) {
        CacheItemInfo info = new CacheItemInfo();
        info.setIcon(appInfo.getDrawable());
        info.setName(appInfo.getName());
        info.setPkgName(appInfo.getPackageName());
        info.setSize(appInfo.getSize());
        return info;
    }

    public Drawable getIcon() {
        return icon;
    }

    public void setIcon(Drawable icon) {
        this.icon = icon;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPkgName() {
        return pkgName;
    }

    public void setPkgName(String pkgName) {
        this.pkgName = pkgName;
    }

    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }
}
