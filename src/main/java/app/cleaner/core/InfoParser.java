package app.cleaner.core;

public interface InfoParser {
    /**
     * 解析更新信息
     *
     * @param content 待解析的数据
     * @return UpdateInfo
     * @throws Exception 抛出异常
     */
    UpdateInfo parse(String content) throws Exception;
}
