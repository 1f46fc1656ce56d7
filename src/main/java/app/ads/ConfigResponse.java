package app.ads;

/**
 * The global cloud config as the server's /config/cn answers it: the flags and options kept by
 * CacheManager.
 */
public class ConfigResponse {

    public java.util.Map<String, Object> flags;

    public java.util.Map<String, Object> options;
}
