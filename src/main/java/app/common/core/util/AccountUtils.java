/*
 * Reads account data from the app-private preferences file named PREFERENCES; a writer must use
 * the same file name and key for getUserId to see it.
 */
package app.common.core.util;

import android.content.Context;

/**
 * The signed-in account, as the app stores it in its SharedPreferences.
 */
public class AccountUtils {

    public static final String PREFERENCES = "account";

    public static final String KEY_USER_ID = "userId";

    /**
     * The signed-in user's id; empty when nobody has signed in.
     */
    public static String getUserId(Context context) {
        return context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE).getString(KEY_USER_ID, "");
    }
}
