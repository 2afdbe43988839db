/*
 * Counts occurrences split into a system bucket and a data bucket, starting at one in the bucket
 * the constructor picks.
 */
package app.event;

import org.json.JSONException;
import org.json.JSONObject;

public class UsageCounter {

    public int dataCount;
    public int systemCount;

    public UsageCounter(boolean isSystem) {
        dataCount = 0;
        systemCount = 0;
        if (isSystem)
            systemCount++;
        else
            dataCount++;
    }
    /**
     * Only buckets with a positive count appear, so a new counter built with isSystem true gives
     * {"system":1}.
     */
    public JSONObject toJson() throws JSONException {
        JSONObject json = new JSONObject();
        if (systemCount > 0)
            json.put("system",systemCount);
        if (dataCount > 0)
            json.put("data",dataCount);
        return json;
    }
}
