package app.cleaner.core;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import sdk.core.ContentLauncher;

/**
 * The home page's presenter: the launches that go past the page's own functions (permission repair,
 * the web page, the video feed) and the memory size a shortcut hands over.
 */
public class HomePresenter {

    private static final String TAG = "HomePresenter";

    private final HomeFragment mFragment;
    private int mMemorySize;

    public HomePresenter(HomeFragment fragment) {
        mFragment = fragment;
    }

    /** The system's permission editor for this app (PermissionHelper). */
    public void startPermissionRepairActivity(String source) {
        Activity activity = mFragment.getActivity();
        if (activity == null) {
            return;
        }
        Log.d(TAG, "permission repair from " + source);
        PermissionHelper.applyPermission(activity);
    }

    /** The memory in use, as a shortcut reports it. */
    public void setMemorySize(int memorySize) {
        mMemorySize = memorySize;
    }

    /** The web page (with image saving) given by the extras (page and title). */
    public void startWebActivity(Bundle extras) {
        Activity activity = mFragment.getActivity();
        if (activity == null) {
            return;
        }
        Intent intent = new Intent(activity, WebImageSaveActivity.class);
        if (extras != null) {
            intent.putExtras(extras);
        }
        mFragment.startActivity(intent);
    }

    /** The video feed: the content page for the video key (hidden). */
    public void startVideoActivity() {
        ContentLauncher.open(mFragment.getActivity(), AppCipher.decrypt(""));
    }
}
