package app.main;

import java.io.Serializable;

/** The result page's parameters: its kind, the number it shows and its description and image. */
public class AdRequest implements Serializable {

    private static final long serialVersionUID = 1L;

    public int kind;
    public int baseNumber;
    public int imageRes = -1;
    public String displayNumber;
    public String paramKey;
    public String html;
}
