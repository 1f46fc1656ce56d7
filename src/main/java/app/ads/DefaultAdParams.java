package app.ads;

/**
 * 默认广告信息
 */
public class DefaultAdParams extends AdItem {
}
