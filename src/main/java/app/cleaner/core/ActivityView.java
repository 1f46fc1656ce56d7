package app.cleaner.core;

import android.app.Activity;

public interface ActivityView {
    Activity getActivity();
}
