// Stand-in for the image library's base controller listener (no registry serves it under this name).
package e.d.g.d;

import android.graphics.drawable.Animatable;

/**
 * A d_2 with empty bodies, for overriding.
 */
public class c_2<INFO> implements d_2<INFO> {

    @Override
    public void onFailure(String id, Throwable throwable) {
    }

    @Override
    public void onFinalImageSet(String id, INFO imageInfo, Animatable animatable) {
    }

    @Override
    public void onIntermediateImageSet(String id, INFO imageInfo) {
    }
}
