package sdk.core;

/**
 * Extra settings of a content item (field type of ExtendedContentSettings).
 */
public class ExtraConfig {
}
