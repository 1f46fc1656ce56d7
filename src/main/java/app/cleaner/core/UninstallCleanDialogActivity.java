package app.cleaner.core;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.abhandroiding.acctsz.R;

import java.io.File;
import java.io.Serializable;

/**
 * Dialog-styled screen shown after an uninstall (ResidualScanner.scanResidual): the files the app
 * left behind (a ResidualBean extra) with their size; Delete removes them, Cancel closes.
 * Without a bean (unknown app, or its extra key overwritten) it closes at once.
 */
public class UninstallCleanDialogActivity extends AppCompatActivity {
    private ResidualBean mResidualBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Serializable extra = getIntent().getSerializableExtra(AppCipher.decrypt(""));
        if (!(extra instanceof ResidualBean)) {
            finish();
            return;
        }
        mResidualBean = (ResidualBean) extra;
        setContentView(R.layout.activity_uninstall_clean_dialog);
        ((TextView) findViewById(R.id.tv_uninstall_clean_title)).setText(
                getString(R.string.uninstall_clean_title, mResidualBean.getName()));
        ((TextView) findViewById(R.id.tv_uninstall_clean_size)).setText(getString(R.string.uninstall_clean_size,
                FileSizeUtils.formatFileSize(mResidualBean.getSize()).toString()));
        findViewById(R.id.tv_uninstall_clean_cancel).setOnClickListener(v -> finish());
        findViewById(R.id.tv_uninstall_clean_delete).setOnClickListener(this::onDeleteClick);
    }

    private void onDeleteClick(View view) {
        for (String path : mResidualBean.getPaths()) {
            deleteTarget(new File(path));
        }
        finish();
    }

    private static void deleteTarget(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteTarget(child);
            }
        }
        file.delete();
    }
}
