package app.main;

import androidx.activity.ComponentActivity;

/** Pop ad of mode two on returning: TypeTwoAd's full-screen video, on a placement of its own. */
public class SecondaryTypeAd extends TypeTwoAd {

    /** The placement of this pop ad. */
    public static final String PLACEMENT = "pop_return_full_screen_video";

    public SecondaryTypeAd(ComponentActivity activity) {
        super(activity, PLACEMENT);
    }
}
