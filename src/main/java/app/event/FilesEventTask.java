/*
 * Builds and tracks a file-presence event from the "app/files" config. Each config item names an
 * output key and holds a JSON array of paths, and the key is set to true when any listed path
 * exists. Nothing is tracked when the feature has no usable config items.
 */
package app.event;

import android.text.TextUtils;

import java.io.File;

import org.json.JSONArray;

public class FilesEventTask implements Runnable {

    @Override
    public void run() {
        boolean send = false;
        FileEvent event = new FileEvent(System.currentTimeMillis());
        ConfigItem[] files = RemoteConfig.getConfigItems("app/files");
        if (files != null) {
            send = true;
            try {
                for (ConfigItem file : files) {
                    String name = file.name;
                    String arr = file.value;
                    // An item whose value is not a JSON array is skipped and its key left out,
                    // while the other items still run.
                    try {
                        JSONArray paths = new JSONArray(arr);
                        boolean exists = false;
                        for (int i = 0; i < paths.length(); i++) {
                            String path = paths.optString(i, null);
                            if (TextUtils.isEmpty(path)) continue;
                            File f = new File(path);
                            // The search stops at the first existing path; for ["/x", "", "/y"]
                            // where only /y exists, the empty entry is skipped and the result is
                            // true.
                            if (f.exists()) {
                                exists = true;
                                break;
                            }
                        }
                        event.data.put(name, exists);
                    } catch (Exception ignored) {
                        // bad config
                    }
                }
            } catch (Throwable e) {
                SdkController.instance.logEvent(String.format("Failed generating event %s", "app/files"), e.toString());
            }
        }

        if (send) SdkController.instance.trackEvent(event);
    }
}
