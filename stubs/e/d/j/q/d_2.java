// Stand-in for the image library's image request builder (no registry serves it under this name).
package e.d.j.q;

import android.net.Uri;

/**
 * Builds a c_2 for one link.
 */
public class d_2 {

    private final Uri uri;

    private a_2 postprocessor;

    private int maxWidth;

    private int maxHeight;

    private d_2(Uri uri) {
        this.uri = uri;
    }

    public static d_2 b(Uri uri) {
        return new d_2(uri);
    }

    public d_2 a(a_2 postprocessor) {
        this.postprocessor = postprocessor;
        return this;
    }

    /**
     * Decodes the image no larger than width x height.
     */
    public d_2 a(int width, int height) {
        maxWidth = width;
        maxHeight = height;
        return this;
    }

    /**
     * A flag of the request that this stand-in keeps without effect.
     */
    public d_2 b(boolean enabled) {
        return this;
    }

    public c_2 a() {
        return new c_2(uri, postprocessor, maxWidth, maxHeight);
    }
}
