package app.ads;

/**
 * A banner load's parameters: size in dp and the page index.
 */
public class BannerParams extends AdSizeConfig {
}
