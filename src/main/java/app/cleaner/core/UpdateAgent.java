/*
 * Drives one update as a chain of callbacks. check asks the checker with the server URL from
 * preferences. setInfo parses the reply and compares version codes. The prompt dialog calls update
 * or ignore. Then the downloader's callbacks show a progress dialog and install the apk. The agent
 * is its own check callback, prompt and download listener, so info, apkFile and progressDialog are
 * shared across these steps. Every error ends in setError, which closes any progress dialog and
 * toasts the code.
 */
package app.cleaner.core;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.FileProvider;
import androidx.core.content.pm.PackageInfoCompat;

import com.abhandroiding.acctsz.R;

import java.io.File;

/**
 * One app-update run from the about page: checks the update server (the setting
 * {@link #SERVER_URL_KEY}, pointing at this machine), offers a newer version in a dialog,
 * downloads its apk and hands it to the installer. Failures, and "no newer version", are toasted.
 */
public class UpdateAgent implements CheckCallback, UpdatePrompt, DownloadListener {

    public static final String SERVER_URL_KEY = "update_server_url";

    private final Activity activity;
    private final Checker checker = new UpdateChecker();
    private final InfoParser parser = new UpdateInfoParser();
    private final Downloader downloader = new UpdateDownloader();
    private final PromptListener prompter = this::showPrompt;
    private final FailureListener failureListener = this::showFailure;
    private final File apkFile;
    private UpdateInfo info;
    private ProgressDialog progressDialog;

    public UpdateAgent(Activity activity) {
        this.activity = activity;
        // The apk always goes to cache/update/update.apk, so each download overwrites the previous
        // one.
        this.apkFile = new File(new File(activity.getCacheDir(), "update"), "update.apk");
    }

    public void check() {
        // The URL is read anew on each check, so a changed setting takes effect on the next check.
        checker.check(this, PreferenceHelper.getString(activity, SERVER_URL_KEY));
    }

    @Override
    public void setInfo(String result) {
        // Any parse exception becomes a CHECK_PARSE error carrying its message, or "null" when the
        // exception has none.
        try {
            info = parser.parse(result);
        } catch (Exception e) {
            setError(new UpdateError(UpdateError.CHECK_PARSE, String.valueOf(e.getMessage())));
            return;
        }
        // Only a strictly higher version code prompts. Example: installed 41 and server 42
        // prompts; server 41 gives UPDATE_NO_NEWER.
        if (info.getVersionCode() > installedVersionCode()) {
            prompter.prompt(this);
        } else {
            setError(new UpdateError(UpdateError.UPDATE_NO_NEWER, ""));
        }
    }

    @Override
    public void setError(UpdateError e) {
        // Errors can come before a download has shown its dialog, so the dialog may still be null
        // here.
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        failureListener.onFailure(e);
    }

    @Override
    public UpdateInfo getInfo() {
        return info;
    }

    @Override
    public void update() {
        // Relies on info from a successful setInfo, which is the only path that shows the prompt
        // calling this method.
        downloader.download(this, info.getUrl(), apkFile);
    }

    @Override
    public void ignore() {
    }

    @Override
    public void onStart() {
        // A new non-cancelable dialog per download, so it cannot be dismissed while bytes arrive.
        progressDialog = new ProgressDialog(activity);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        progressDialog.setMessage(activity.getString(R.string.update_downloading));
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    @Override
    public void onProgress(int progress) {
        // Receives percentages from 0 to 100, which fits the dialog's default maximum of 100.
        progressDialog.setProgress(progress);
    }

    @Override
    public void onFinish() {
        progressDialog.dismiss();
        doInstall();
    }

    /** Needs the FileProvider "<package>.updateprovider" (res/xml/update_paths) in the manifest. */
    @Override
    public void doInstall() {
        // Wraps the private cache file in a content URI and grants read access, so the package
        // installer can open it.
        Uri uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".updateprovider", apkFile);
        Intent intent = new Intent(Intent.ACTION_VIEW)
                .setDataAndType(uri, "application/vnd.android.package-archive")
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        activity.startActivity(intent);
    }

    private long installedVersionCode() {
        try {
            return PackageInfoCompat.getLongVersionCode(
                    activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0));
        } catch (PackageManager.NameNotFoundException e) {
            // If the own package cannot be found, it counts as version 0, so any server version
            // above 0 prompts.
            return 0;
        }
    }

    private void showPrompt(final UpdatePrompt prompt) {
        new AlertDialog.Builder(activity)
                .setTitle(activity.getString(R.string.update_found, prompt.getInfo().getVersionName()))
                .setPositiveButton(R.string.update_now, (dialog, which) -> prompt.update())
                .setNegativeButton(R.string.update_ignore, (dialog, which) -> prompt.ignore())
                .show();
    }

    private void showFailure(UpdateError e) {
        // UPDATE_NO_NEWER gets its own message; every other code is shown in the failure text.
        ToastUtils.showShortToast(e.getCode() == UpdateError.UPDATE_NO_NEWER
                ? activity.getString(R.string.update_no_newer)
                : activity.getString(R.string.update_failed, e.getCode()));
    }
}
