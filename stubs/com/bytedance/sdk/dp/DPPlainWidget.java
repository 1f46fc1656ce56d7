package com.bytedance.sdk.dp;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

/**
 * Stand-in for the DP content SDK's public API (com.bytedance.sdk.dp), which no registry serves:
 * a widget whose page is a blank fragment.
 */
public class DPPlainWidget implements IDPWidget {

    private final Fragment fragment = new PlainFragment();

    @Override
    public Fragment getFragment() {
        return fragment;
    }

    public static class PlainFragment extends Fragment {
        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            return new FrameLayout(inflater.getContext());
        }
    }
}
