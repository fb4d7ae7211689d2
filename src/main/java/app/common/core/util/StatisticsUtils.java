/*
 * Reports a custom key-value event to StatService, always with exactly these two properties; a
 * null userId throws NullPointerException, since Properties rejects null values.
 */
package app.common.core.util;

import android.content.Context;

import com.tencent.stat.StatService;

import java.util.Properties;

public class StatisticsUtils {

    /**
     * Records the event with the user id and post id as its properties.
     */
    public static void trackEvent(Context context, String eventId, String userId, int postId) {
        Properties properties = new Properties();
        properties.setProperty("userId", userId);
        properties.setProperty("postId", String.valueOf(postId));
        StatService.trackCustomKVEvent(context, eventId, properties);
    }
}
