package app.ads;

/**
 * One platform entry of a config group: its priority, platform, count, group and extra values, and
 * the platform's own settings (the one sub-object each loader reads under its own getter).
 */
public class AdConfigItem {

    public int priority;

    public int platform;

    public int count;

    public int group;

    public Object extra;

    public Object config;

    public int getPriority() {
        return priority;
    }

    public int getPlatform() {
        return platform;
    }

    public int getCount() {
        return count;
    }

    public int getGroup() {
        return group;
    }

    public Object getExtra() {
        return extra;
    }

    public Object getConfig() {
        return config;
    }

    public Object getItem() {
        return config;
    }

    public Object getParams() {
        return config;
    }

    public Object getData() {
        return config;
    }
}
