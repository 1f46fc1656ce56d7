/*
 * Turns each reporting call into one debug log line and, when AdSdk has an application, one event
 * entry for AdLogUploader. Every public method is a thin wrapper that hands a fixed event name and
 * its arguments, in order, to the private log method. None of them reads its Context, so the
 * argument has no effect on what is recorded. The constructor is private and the instance is built
 * eagerly, so getInstance is the only way in.
 */
package app.ads;

import android.content.Context;
import android.util.Log;

import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import app.elnevan.AdLogUploader;

/**
 * Records the ad layer's events in the log and hands each to the ad log upload (AdLogUploader,
 * which sends it once the log server has turned uploads on); no statistics service is joined.
 */
public class AdReporter {

    private static final String TAG = "AdReporter";

    private static final AdReporter INSTANCE = new AdReporter();

    private AdReporter() {
    }

    public static AdReporter getInstance() {
        return INSTANCE;
    }

    /**
     * The map goes in as a single argument, so the log line shows its toString, {k=v, ...}, in
     * HashMap's unspecified key order.
     */
    public void trackEvent(Context context, int eventId, HashMap<String, String> map) {
        log("trackEvent", eventId, map);
    }

    /**
     * Builds the line from the event name followed by each argument, space-separated.
     * reportConfigResult(ctx, "u1", 0, "ok") logs "reportConfigResult u1 0 ok", and a null
     * argument prints as "null".
     */
    private static void log(String event, Object... args) {
        StringBuilder builder = new StringBuilder(event);
        for (Object arg : args) {
            builder.append(' ').append(arg);
        }
        Log.d(TAG, builder.toString());
        // When AdSdk.getApplication() is null, the event reaches only Logcat; nothing here queues
        // it for later upload.
        if (AdSdk.getApplication() != null) {
            // LinkedHashMap keeps "event" before "args" in iteration order for whoever reads the
            // entry.
            Map<String, Object> entry = new LinkedHashMap<>();
            entry.put("event", event);
            // Each public method passes separate arguments, so Java builds a fresh array per call.
            // Arrays.asList wraps that array as a fixed-size list holding the original objects,
            // with primitives boxed.
            entry.put("args", Arrays.asList(args));
            AdLogUploader.getInstance().uploadEvent(AdSdk.getApplication(), entry);
        }
    }

    public void reportEvent(Context context, HashMap<String, String> map) {
        log("reportEvent", map);
    }

    public void reportBackup(Context context, HashMap<String, String> map) {
        log("reportBackup", map);
    }

    public void reportConfigDuration(Context context, String unitId, int type, int seconds) {
        log("reportConfigDuration", unitId, type, seconds);
    }

    /**
     * Here the platform is a String id, unlike the int platform of the other per-source reports.
     */
    public void reportRecycle(Context context, int attempt, String unitId, int code, int type, String platformId, String msg) {
        log("reportRecycle", attempt, unitId, code, type, platformId, msg);
    }

    public void reportConfigRequest(Context context, String unitId) {
        log("reportConfigRequest", unitId);
    }

    public void reportCacheConfig(Context context, String unitId) {
        log("reportCacheConfig", unitId);
    }

    public void reportConfigReady(Context context, String unitId) {
        log("reportConfigReady", unitId);
    }

    public void reportConfigValid(Context context, String unitId) {
        log("reportConfigValid", unitId);
    }

    public void reportRequestStart(Context context, String unitId) {
        log("reportRequestStart", unitId);
    }

    public void reportGroupStart(Context context, String unitId) {
        log("reportGroupStart", unitId);
    }

    public void reportFinish(Context context, String unitId) {
        log("reportFinish", unitId);
    }

    public void reportDispatched(Context context, String unitId) {
        log("reportDispatched", unitId);
    }

    public void reportConfigResult(Context context, String unitId, int code, String msg) {
        log("reportConfigResult", unitId, code, msg);
    }

    public void reportConfigError(Context context, String unitId, String msg) {
        log("reportConfigError", unitId, msg);
    }

    public void reportConfigInvalid(Context context, String unitId, String msg) {
        log("reportConfigInvalid", unitId, msg);
    }

    public void reportConfigSkip(Context context, String unitId, String msg) {
        log("reportConfigSkip", unitId, msg);
    }

    public void reportParseError(Context context, String unitId, String msg) {
        log("reportParseError", unitId, msg);
    }

    public void reportJsonError(Context context, String unitId, String msg) {
        log("reportJsonError", unitId, msg);
    }

    /**
     * reportRequest(ctx, 1, "u1", 2, 3, "id", false) logs "reportRequest 1 u1 2 3 id false" and
     * uploads args [1, u1, 2, 3, id, false].
     */
    public void reportRequest(Context context, int attempt, String unitId, int platform, int type, String adId, boolean cached) {
        log("reportRequest", attempt, unitId, platform, type, adId, cached);
    }

    /**
     * Takes the same arguments as reportRequest; only the event name tells the two apart in the
     * log and upload. The other report/reportAd pairs below work the same way.
     */
    public void reportAdRequest(Context context, int attempt, String unitId, int platform, int type, String adId, boolean cached) {
        log("reportAdRequest", attempt, unitId, platform, type, adId, cached);
    }

    /**
     * value is printed through its toString, but the args list carries the object itself to the
     * uploader.
     */
    public void reportLoaded(Context context, int attempt, String unitId, int platform, int type, String adId, Object value, boolean cached) {
        log("reportLoaded", attempt, unitId, platform, type, adId, value, cached);
    }

    public void reportAdLoaded(Context context, int attempt, String unitId, int platform, int type, String adId, Object value, boolean cached) {
        log("reportAdLoaded", attempt, unitId, platform, type, adId, value, cached);
    }

    public void reportShow(Context context, int attempt, String unitId, int platform, int type, String adId, Object value, boolean cached) {
        log("reportShow", attempt, unitId, platform, type, adId, value, cached);
    }

    public void reportAdShow(Context context, int attempt, String unitId, int platform, int type, String adId, Object value, boolean cached) {
        log("reportAdShow", attempt, unitId, platform, type, adId, value, cached);
    }

    public void reportReady(Context context, int attempt, String unitId, int platform, int type, String adId, Object value, boolean cached) {
        log("reportReady", attempt, unitId, platform, type, adId, value, cached);
    }

    public void reportLoad(Context context, int attempt, String unitId, int platform, int type, String adId, Object value, boolean cached) {
        log("reportLoad", attempt, unitId, platform, type, adId, value, cached);
    }

    public void reportError(Context context, int attempt, String unitId, int platform, int type, String adId, int code, String msg) {
        log("reportError", attempt, unitId, platform, type, adId, code, msg);
    }

    public void reportAdError(Context context, int attempt, String unitId, int platform, int type, String adId, int code, String msg) {
        log("reportAdError", attempt, unitId, platform, type, adId, code, msg);
    }

    public void reportLoadError(Context context, int attempt, String unitId, int platform, int type, String adId, int code, String msg) {
        log("reportLoadError", attempt, unitId, platform, type, adId, code, msg);
    }

    public void reportClick(Context context, int attempt, String unitId, int platform, int type, String adId, Object value) {
        log("reportClick", attempt, unitId, platform, type, adId, value);
    }

    public void reportAdClick(Context context, int attempt, String unitId, int platform, int type, String adId, Object value) {
        log("reportAdClick", attempt, unitId, platform, type, adId, value);
    }

    public void reportSelected(Context context, String unitId, int platform, int type, String adId) {
        log("reportSelected", unitId, platform, type, adId);
    }

    public void reportAdSelected(Context context, String unitId, int platform, int type, String adId) {
        log("reportAdSelected", unitId, platform, type, adId);
    }

    /**
     * Shares the event name "reportReady" with the overload above. Only the shorter argument list,
     * with no attempt, value or cached flag, tells the two apart.
     */
    public void reportReady(Context context, String unitId, int platform, int type, String adId) {
        log("reportReady", unitId, platform, type, adId);
    }

    /**
     * Shares the event name "reportLoad" with the longer overload, so the argument count is what
     * distinguishes them.
     */
    public void reportLoad(Context context, String unitId, int platform, int type, String adId) {
        log("reportLoad", unitId, platform, type, adId);
    }

    /**
     * muted comes first in the argument list, before the unit id, unlike the other per-source
     * reports.
     */
    public void reportMute(Context context, boolean muted, String unitId, int platform, int type, String adId) {
        log("reportMute", muted, unitId, platform, type, adId);
    }
}
