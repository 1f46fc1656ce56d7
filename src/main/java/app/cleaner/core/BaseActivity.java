package app.cleaner.core;

import app.main.RootActivity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.blankj.utilcode.util.SPUtils;
import com.githang.statusbar.StatusBarCompat;
import com.trello.rxlifecycle4.LifecycleProvider;
import com.trello.rxlifecycle4.LifecycleTransformer;
import com.trello.rxlifecycle4.RxLifecycle;
import com.trello.rxlifecycle4.android.ActivityEvent;
import com.trello.rxlifecycle4.android.RxLifecycleAndroid;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.subjects.BehaviorSubject;

public abstract class BaseActivity<P extends BasePresenter2, V extends ActivityView> extends RootActivity implements LifecycleProvider<ActivityEvent> {
    public P mPresenter;
    private final BehaviorSubject<ActivityEvent> lifecycleSubject = BehaviorSubject.create();
    private Unbinder mBind;

    private void fitsSystemWindows() {
        View view = ((ViewGroup) this.findViewById(android.R.id.content)).getChildAt(0);
        if (view != null && Build.VERSION.SDK_INT >= 14) {
            view.setFitsSystemWindows(true);
        }

    }

    private void setStatusBarColor() {
        if (Build.VERSION.SDK_INT >= 21) {
            Window w = this.getWindow();
            w.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            int option = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
            w.getDecorView().setSystemUiVisibility(option);
            w.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            w.setStatusBarColor(0x00000000);
        }

    }

    @Override
    @CheckResult
    @NonNull
    public final <T> LifecycleTransformer<T> bindToLifecycle() {
        return RxLifecycleAndroid.bindActivity(lifecycleSubject);
    }

    public P getPresenter() {
        return mPresenter;
    }

    public void spinWait88() {
        for (int i = 0; i < 88; i++) {
        }
    }

    public abstract int initLayoutId();

    /**
     * 初始化View
     */
    public abstract void initView();

    /**
     * 初始化 presenter
     */
    public abstract P initPresenter();


    /**
     * 初始化数据
     */
    public abstract void initData();


    @Override
    @CheckResult
    @NonNull
    public final Observable<ActivityEvent> lifecycle() {
        return lifecycleSubject.hide();
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        lifecycleSubject.onNext(ActivityEvent.CREATE);
        fitsSystemWindows();
        setStatusBarColor();
        setContentView(initLayoutId());
        mBind = ButterKnife.bind(this);
        initView();
        mPresenter = initPresenter();
        if (mPresenter != null) {
            mPresenter.attach(this);
            mPresenter.initData();
        }
        initData();
        SPUtils.getInstance().put(AppCipher.decrypt(""), System.currentTimeMillis());
    }

    @Override
    public void onDestroy() {
        lifecycleSubject.onNext(ActivityEvent.DESTROY);
        super.onDestroy();
        if (mPresenter != null) {
            mPresenter.onPresenterDestroy();
            mPresenter.detach();
        }
        mBind.unbind();
    }

    public void spinWait45() {
        for (int i = 0; i < 45; i++) {
        }
    }

    @Override
    public void onPause() {
        lifecycleSubject.onNext(ActivityEvent.PAUSE);
        super.onPause();
        SPUtils.getInstance().put(AppCipher.decrypt(""), System.currentTimeMillis());
    }

    @Override
    public void onResume() {
        try {
            super.onResume();
            long currentTime = System.currentTimeMillis();
            int second = PreferenceHelper.getInteger(this, AppCipher.decrypt(""), 120);

            long popTime = SPUtils.getInstance().getLong(AppCipher.decrypt(""));

            if (currentTime - popTime > second * 1000L) {
                SPUtils.getInstance().put(AppCipher.decrypt(""), System.currentTimeMillis());

                Intent intent = new Intent(this, SplashActivity.class);
                intent.putExtra(AppCipher.decrypt(""), true);
                startActivity(intent);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        lifecycleSubject.onNext(ActivityEvent.RESUME);
    }


    @Override
    public void onStart() {
        super.onStart();
        lifecycleSubject.onNext(ActivityEvent.START);
    }

    @Override
    public void onStop() {
        lifecycleSubject.onNext(ActivityEvent.STOP);
        super.onStop();
    }

    public void spinWait66() {
        for (int i = 0; i < 66; i++) {
        }
    }

    public void setStatusBar(int color) {
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) {
            StatusBarCompat.setStatusBarColor(this, getResources().getColor(color));
        }
    }

    @Override
    @CheckResult
    @NonNull
    public final <T> LifecycleTransformer<T> bindUntilEvent(@NonNull ActivityEvent event) {
        return RxLifecycle.bindUntilEvent(lifecycleSubject, event);
    }

}
