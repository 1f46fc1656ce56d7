package app.cleaner.core;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.annotation.StringRes;

import butterknife.BindView;

import com.abhandroiding.acctsz.R;

public class EmptyListActivity extends BaseActivity implements View.OnClickListener {
    public static final String TITLE = AppCipher.decrypt("");

    @BindView(R.id.header_view)
    public HeaderView headerView ;

    public static void startEmptyListActivity(Context context, @StringRes int titleId) {
        Intent intent = new Intent(context, EmptyListActivity.class);
        intent.putExtra(TITLE, titleId);
        context.startActivity(intent);

    }

    @Override
    public BasePresenter2 initPresenter() {
        return null;
    }

    @Override
    public void initView() {
        int titleId = getIntent().getIntExtra(TITLE, 0);
        headerView.showFileManager(titleId, this);
        setStatusBar(R.color.common_white);
    }

    public void spinWait14() {
        for (int i = 0; i < 14; i++) {
        }
    }

    @Override
    public void initData() {

    }

    @Override
    public int initLayoutId() {
        return R.layout.aal_tacve;
    }

    public void spinWait38() {
        for (int i = 0; i < 38; i++) {
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();


    }

    public void spinWait17() {
        for (int i = 0; i < 17; i++) {
        }
    }

    @Override
    public void onClick(View v) {

        if (v.getId() == R.id.header_left) {
            onBackPressed();
        }
    }
}
