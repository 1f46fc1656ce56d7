package app.cleaner.core;

/**
 * One function of the home page (junk clean, memory boost, ...): its icon or Lottie animation, name,
 * description and the event its click runs.
 */
public class FunInfo {

    private final int iconId;
    private final int funNameId;
    private final int funDescId;
    private final IndexClickListener menuEvent;
    private int funNextTextId;
    private String animPre;
    private String descTip;

    public FunInfo(int iconId, int funNameId, int funDescId, IndexClickListener menuEvent) {
        this.iconId = iconId;
        this.funNameId = funNameId;
        this.funDescId = funDescId;
        this.menuEvent = menuEvent;
    }

    public int getIconId() {
        return iconId;
    }

    public int getFunNameId() {
        return funNameId;
    }

    /** The function's name, as a string resource. */
    public int getLabel() {
        return funNameId;
    }

    public int getFunDescId() {
        return funDescId;
    }

    public IndexClickListener getMenuEvent() {
        return menuEvent;
    }

    /** The text of the button that opens the function. */
    public int getFunNextTextId() {
        return funNextTextId;
    }

    public FunInfo setFunNextTextId(int funNextTextId) {
        this.funNextTextId = funNextTextId;
        return this;
    }

    /** Prefix of the Lottie animation shown instead of the icon; empty for the icon. */
    public String getAnimPre() {
        return animPre;
    }

    public FunInfo setAnimPre(String animPre) {
        this.animPre = animPre;
        return this;
    }

    /** The value highlighted in the description (its format's argument); empty for a plain description. */
    public String getDescTip() {
        return descTip;
    }

    public FunInfo setDescTip(String descTip) {
        this.descTip = descTip;
        return this;
    }
}
