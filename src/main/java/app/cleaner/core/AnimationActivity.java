/*
 * The layout holds the animation view; onCreate binds the page's views with ButterKnife, and
 * onDestroy stops the animation and unbinds before the base class tears down.
 */
package app.cleaner.core;

import android.os.Bundle;

import androidx.annotation.Nullable;

import app.main.RootActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.abhandroiding.acctsz.R;
import com.airbnb.lottie.LottieAnimationView;

/**
 * A full-screen page that only plays an animation (looping, from its layout); back leaves it.
 */
public class AnimationActivity extends RootActivity {

    public LottieAnimationView mAnimationView;
    private Unbinder mUnbinder;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_only_anim);
        mUnbinder = ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        // Cancelled before unbinding so it stops while the view reference is still held.
        mAnimationView.cancelAnimation();
        mUnbinder.unbind();
        super.onDestroy();
    }
}
