// Stand-in for the analytics SDK, which no registry serves. It sends nothing: it writes each event,
// with its values, to the log (tag StatService) as the record of what would be sent.
package com.tencent.stat;

import android.content.Context;
import android.util.Log;

import java.util.Arrays;
import java.util.Properties;

public class StatService {

    private static final String TAG = "StatService";

    public static void trackCustomEvent(Context context, String eventId, String... args) {
        Log.i(TAG, eventId + " " + Arrays.toString(args));
    }

    public static void trackCustomKVEvent(Context context, String eventId, Properties properties) {
        Log.i(TAG, eventId + " " + properties);
    }
}
