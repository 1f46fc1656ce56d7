/*
 * Read-only set of six flags that Gson fills from the cloud config. No annotation renames the
 * fields, so each field name is its JSON key, and a key missing from the JSON leaves its flag
 * false.
 */
package app.cleaner.core;

/**
 * The cloud config flags (Gson).
 */
public class CallbackResult {

    private boolean hide_lock_disable;

    private boolean disable_app_install_check;

    private boolean disable_news;

    private boolean disable_all;

    private boolean disableIn;

    private boolean disableOut;

    public boolean isHide_lock_disable() {
        return hide_lock_disable;
    }

    public boolean isDisable_app_install_check() {
        return disable_app_install_check;
    }

    public boolean isDisable_news() {
        return disable_news;
    }

    public boolean isDisable_all() {
        return disable_all;
    }

    public boolean isDisableIn() {
        return disableIn;
    }

    public boolean isDisableOut() {
        return disableOut;
    }
}
