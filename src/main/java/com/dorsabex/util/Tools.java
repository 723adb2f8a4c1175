/*
 * JSON readers that give a default value instead of throwing when a key is absent.
 */
package com.dorsabex.util;

import org.json.JSONObject;

public class Tools {
    /**
     * A missing key gives "".
     */
    public static String getJsonString(JSONObject json, String key) {
        return json.optString(key, "");
    }

    /**
     * A missing key, or a value that is not a number, gives 0.
     */
    public static int getJsonInt(JSONObject json, String key) {
        // optInt also coerces a numeric string, so "6" gives 6, and 6.9 gives 6.
        return json.optInt(key, 0);
    }
}
