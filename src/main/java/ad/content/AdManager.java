/*
 * Process-wide singleton holding one NewsApi and one FeedConfigRequest. getInstance uses
 * double-checked locking on a volatile field, so concurrent first calls share one instance.
 */
package ad.content;

public class AdManager {
    public static volatile AdManager instance;
    /** 新闻管理api */
    public NewsApi newsApi;
    /** 配置管理api */
    public FeedConfigRequest adApi;

    public AdManager() {
        newsApi = new NewsApi();
        adApi = new FeedConfigRequest();
    }

    public static AdManager getInstance() {
        if (instance == null) {
            synchronized (AdManager.class) {
                if (instance == null) {
                    instance = new AdManager();
                }
            }
        }
        return instance;
    }

    public NewsApi getNewsApi() {
        return newsApi;
    }

    public FeedConfigRequest getAdApi() {
        return adApi;
    }
}
