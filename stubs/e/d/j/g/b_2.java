// Stand-in for the image library's bitmap subscriber (no registry serves it under this name).
package e.d.j.g;

import android.graphics.Bitmap;

/**
 * Receives the result of a data source: a(Bitmap) on success, e(data source) on failure.
 */
public abstract class b_2 {

    public abstract void a(Bitmap bitmap);

    public abstract void e(e.d.e.c_2 dataSource);
}
