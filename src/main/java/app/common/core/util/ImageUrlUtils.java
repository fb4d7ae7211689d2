package app.common.core.util;

import android.net.Uri;

public class ImageUrlUtils {

    /**
     * The link of the image's cropped, smaller version: the same link with the image server's crop
     * request added; its other parameters stay.
     */
    public static String getCroppedUrl(String url) {
        return Uri.parse(url).buildUpon().appendQueryParameter("crop", "1").build().toString();
    }
}
