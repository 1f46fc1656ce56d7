package ad.content;

import sdk.core.ExtraConfig;

/**
 * ContentSettings extended with an ExtraConfig reference, which the setter stores and the getter
 * returns.
 */
public class ExtendedContentSettings extends ContentSettings {
    public ExtraConfig extraConfig;

    public void setExtraConfig(ExtraConfig extraConfig) {
        this.extraConfig = extraConfig;
    }

    public ExtraConfig getExtraConfig() {
        return extraConfig;
    }
}
