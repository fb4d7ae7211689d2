// Stand-in for the image library's controller listener (no registry serves it under this name).
package e.d.g.d;

import android.graphics.drawable.Animatable;

/**
 * Told how a controller's load ends.
 */
public interface d_2<INFO> {

    /**
     * Has no submit, release or intermediate-failure callbacks, which the library's listener also
     * has.
     */
    void onFailure(String id, Throwable throwable);

    void onFinalImageSet(String id, INFO imageInfo, Animatable animatable);

    void onIntermediateImageSet(String id, INFO imageInfo);
}
