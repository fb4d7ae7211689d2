// Stand-in for the photo view's tap listener (no registry serves it under this name).
package h.b.a;

import android.view.View;

/**
 * Told of a single tap on the photo: x and y are the tap's place as fractions of the shown image.
 */
public interface d_2 {

    void onPhotoTap(View view, float x, float y);
}
