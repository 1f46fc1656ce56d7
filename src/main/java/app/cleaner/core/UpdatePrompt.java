package app.cleaner.core;

public interface UpdatePrompt {
    /**
     * 继续下载更新
     */
    void update();

    /**
     * 忽略此次更新
     */
    void ignore();

    /**
     * 获取更新信息
     *
     * @return 更新信息
     */
    UpdateInfo getInfo();

    void doInstall();
}
