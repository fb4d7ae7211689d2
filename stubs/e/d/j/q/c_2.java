// Stand-in for the image library's image request (no registry serves it under this name).
package e.d.j.q;

import android.net.Uri;

/**
 * What to load: a link, the largest size to decode it at (0 for the full size) and an optional
 * postprocessor. Made by d_2.
 */
public class c_2 {

    public final Uri uri;

    public final a_2 postprocessor;

    public final int maxWidth;

    public final int maxHeight;

    c_2(Uri uri, a_2 postprocessor, int maxWidth, int maxHeight) {
        this.uri = uri;
        this.postprocessor = postprocessor;
        this.maxWidth = maxWidth;
        this.maxHeight = maxHeight;
    }
}
