package app.cleaner.core;

public interface PermissionView extends BaseView{
    void setPermissions(boolean[] nums);
}
