// Stand-in for the image library's postprocessor (no registry serves it under this name).
package e.d.j.q;

import android.graphics.Bitmap;

/**
 * Called with each decoded bitmap of its request before the bitmap is shown or delivered.
 */
public interface a_2 {

    void a(Bitmap bitmap);
}
