/*
 * Sends event logs to the "/media/log" endpoint and reads a switch from "/media/config" that gates
 * those uploads. uploadEvent checks the log-upload flag in AdConfigManager's config, turns the
 * object into JSON through JsonConverter, gzips the text into a Latin-1 string and posts it.
 * fetchConfig posts to the config endpoint, decrypts the reply with the protocol key and writes
 * its "enable_log" value into that same config flag. Both URLs are built from
 * defaultConnectionURL, which reads a stored preference and falls back to a fixed host.
 */
package app.elnevan;

import sdk.common.HttpRequester;
import sdk.common.ProtocolCrypto;
import sdk.common.RequestCallback;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.zip.GZIPOutputStream;

import org.json.JSONException;
import org.json.JSONObject;

import app.cleaner.core.PreferenceHelper;
import app.main.BaseSdkApplication;
import logging.Logger;

public class AdLogUploader extends HttpRequester {

  public static final String SERVER_URL_KEY = "adlog_server_url";

  /**
   * Marked volatile so the double-checked locking in getInstance never hands another thread a
   * partly built object.
   */
  public static volatile AdLogUploader instance;

  private JSONObject toJsonObject(Object object) {
    return JsonConverter.toJson(object);
  }

  /**
   * The second null check inside the lock stops two threads that both passed the first check from
   * creating two instances.
   */
  public static AdLogUploader getInstance() {
    if (instance == null) {
      synchronized (AdLogUploader.class) {
        if (instance == null) {
          instance = new AdLogUploader();
        }
      }
    }
    return instance;
  }

  /**
   * An empty log is dropped here, and that includes the "" that compress returns on failure. The
   * callback ignores the result, so a failed upload is silent.
   */
  private void uploadLog(Context context, String log) {
    if (TextUtils.isEmpty(log)) {
      return;
    }
    String urlStr = defaultConnectionURL() + "/media/log";
    post(context, urlStr, log, new RequestCallback<String>() {
      @Override
      public void onCallback(int errorCode, String msg, String data) {
      }
    });
  }

  public void fetchConfig(Context context) {
    String urlStr = defaultConnectionURL() + "/media/config";
    post(context, urlStr, new RequestCallback<String>() {
      @Override
      public void onCallback(int errorCode, String msg, String data) {
        // A nonzero error code leaves the stored flag as it was.
        if (errorCode != 0) {
          return;
        }
        String decryptData = ProtocolCrypto.decrypt(
            getProtocolKey(context),
            data);
        if (TextUtils.isEmpty(decryptData)) {
          return;
        }
        try {
          boolean enable =
              new JSONObject(decryptData).optBoolean("enable_log", false);
          Logger.debug("AdLogUploadEnable=" + enable);
          AdConfigManager.getInstance(context)
              .getConfig()
              .setLogUploadEnabled(enable);

        } catch (JSONException e2) {
          e2.printStackTrace();
        }
      }
    });
  }

  /**
   * getBytes uses the platform default charset. An empty or null input gives "", and so does an
   * IOException; in both cases uploadLog later skips the post.
   */
  private String compress(String s) {
    if (TextUtils.isEmpty(s)) {
      return "";
    }
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    try {
      GZIPOutputStream gzip = new GZIPOutputStream(out);
      gzip.write(s.getBytes());
      gzip.close();
      // ISO-8859-1 maps every gzip byte to a single char
      return out.toString("ISO-8859-1");
    } catch (IOException e) {
      e.printStackTrace();
      return "";
    }
  }

  public void uploadEvent(Context context, Object object) {
    if (!AdConfigManager.getInstance(context)
        .getConfig()
        .isLogUploadEnabled()) {
      return;
    }
    // When the object cannot be converted, obj is null and log stays "". compress and uploadLog
    // then turn that into no request at all.
    JSONObject obj = toJsonObject(object);
    String log = "";
    if (obj != null) {
      log = obj.toString();
    }
    Logger.debug(log);
    uploadLog(context, compress(log));
  }

  @Override
  @NonNull
  public String defaultConnectionURL() {
    // The setting points the log server at this machine; unset, the placeholder host is used.
    String url = PreferenceHelper.getString(BaseSdkApplication.getInstance(), SERVER_URL_KEY);
    // A missing or empty preference gives the fixed fallback host.
    return TextUtils.isEmpty(url) ? "https://tools.adlog.example" : url;
  }
}
