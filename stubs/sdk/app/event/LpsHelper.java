// Stand-in for a piece of the Forter SDK's internals missing from app.event: the listening TCP ports ("lps") read from
// the proc files the config names ({"files": [...]}, by default /proc/net/tcp and /proc/net/tcp6).
package app.event;

import android.content.Context;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.BufferedReader;
import java.io.FileReader;

public final class LpsHelper {

    public static JSONObject buildLps(Context context, JSONObject config) throws Exception {
        JSONArray files = config.optJSONArray("files");
        if (files == null) files = new JSONArray().put("/proc/net/tcp").put("/proc/net/tcp6");
        JSONObject out = new JSONObject();
        for (int i = 0; i < files.length(); i++) {
            JSONArray ports = new JSONArray();
            try (BufferedReader reader = new BufferedReader(new FileReader(files.getString(i)))) {
                reader.readLine();
                for (String line; (line = reader.readLine()) != null; ) {
                    String[] cols = line.trim().split("\\s+");
                    // columns: sl local_address rem_address st ...; state 0A is LISTEN
                    if (cols.length > 3 && "0A".equals(cols[3])) {
                        ports.put(Integer.parseInt(cols[1].substring(cols[1].indexOf(':') + 1), 16));
                    }
                }
            } catch (Exception ignored) {
                // unreadable file: no ports from it
            }
            out.put(files.getString(i), ports);
        }
        return out;
    }
}
