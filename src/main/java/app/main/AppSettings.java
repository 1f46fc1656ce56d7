package app.main;

import android.content.Context;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import app.cleaner.core.PreferenceHelper;
import app.popconfig.PopConfig;
import rx.Maybe;

/** Pop-ad settings of app.main, kept in the app's preferences. */
public class AppSettings {

    /** Comma-separated ad modes for leaving the app from the main page and for returning. */
    public static final String KEY_POP_EXIT_HOME = "pop_exit_home";
    public static final String KEY_POP_EXIT_RETURN = "pop_exit_return";

    private static Context context() {
        return BaseSdkApplication.getInstance();
    }

    /** The pop-ad config, absent while none is stored. */
    public Maybe<PopConfig> popConfig() {
        String home = PreferenceHelper.getString(context(), KEY_POP_EXIT_HOME);
        String back = PreferenceHelper.getString(context(), KEY_POP_EXIT_RETURN);
        if (TextUtils.isEmpty(home) && TextUtils.isEmpty(back)) {
            return Maybe.empty();
        }
        return Maybe.of(new PopConfig(parse(home), parse(back)));
    }

    /**
     * The next mode of the list for the key: the entries take turns, the position kept under the
     * key; defValue for an empty list.
     */
    public int readMode(String key, List<Integer> modes, int defValue) {
        if (modes == null || modes.isEmpty()) {
            return defValue;
        }
        String positionKey = "pop_mode_position_" + key;
        int position = PreferenceHelper.getInteger(context(), positionKey, 0);
        Integer mode = modes.get(Math.abs(position) % modes.size());
        PreferenceHelper.putInteger(context(), positionKey, position + 1);
        return mode == null ? defValue : mode;
    }

    private static List<Integer> parse(String text) {
        List<Integer> modes = new ArrayList<>();
        if (TextUtils.isEmpty(text)) {
            return modes;
        }
        for (String part : text.split(",")) {
            try {
                modes.add(Integer.parseInt(part.trim()));
            } catch (NumberFormatException ignored) {
                // not a mode
            }
        }
        return modes;
    }
}
