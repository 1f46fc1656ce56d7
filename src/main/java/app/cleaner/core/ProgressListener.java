package app.cleaner.core;

public interface ProgressListener {
    /**
     * 开始
     */
    void onStart();

    /**
     * 进度
     *
     * @param progress 进度
     */
    void onProgress(int progress);

    /**
     * 结束
     */
    void onFinish();
}
