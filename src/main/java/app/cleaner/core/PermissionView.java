/*
 * View contract that receives permission results as an array of boolean flags from its presenter.
 */
package app.cleaner.core;

public interface PermissionView extends ActivityView {
    void setPermissions(boolean[] nums);
}
