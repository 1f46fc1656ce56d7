package app.cleaner.core;

import com.google.gson.Gson;

/** Reads the update server's JSON answer into an UpdateInfo. */
public class UpdateInfoParser implements InfoParser {

    @Override
    public UpdateInfo parse(String content) throws Exception {
        UpdateInfo info = new Gson().fromJson(content, UpdateInfo.class);
        if (info == null) {
            throw new IllegalArgumentException("empty update info");
        }
        return info;
    }
}
