/*
 * Lazily creates one shared AdServices holding a ConfigClient and an AdApiClient; getInstance uses
 * double-checked locking on a volatile field so concurrent first calls build only one instance.
 */
package app.ads;

public class AdServices {
    public AdApiClient configService;
    public ConfigClient repository;
    public volatile static AdServices instance;
    public AdServices() {
        repository=new ConfigClient();
        configService=new AdApiClient();
    }

    public static AdServices getInstance() {
        if (instance == null) {
            synchronized (AdServices.class) {
                if (instance == null) {
                    instance = new AdServices();
                }
            }
        }
        return instance;
    }

    public AdApiClient getConfigService() {
        return configService;
    }

    public ConfigClient getRepository() {
        return repository;
    }
}
