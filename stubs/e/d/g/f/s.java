// Stand-in for the image library's scaling utilities (no registry serves them under this name).
package e.d.g.f;

import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;

public class s {

    /**
     * A scale type: the matrix that places an image of the given size in the given bounds.
     */
    public interface b_2 {

        /**
         * Fit-centre: the whole image, as large as the bounds allow, centred.
         */
        b_2 c = new b_2() {
            @Override
            public Matrix a(Matrix outTransform, Rect parentBounds, int childWidth, int childHeight) {
                outTransform.setRectToRect(new RectF(0, 0, childWidth, childHeight), new RectF(parentBounds),
                        Matrix.ScaleToFit.CENTER);
                return outTransform;
            }
        };

        Matrix a(Matrix outTransform, Rect parentBounds, int childWidth, int childHeight);
    }
}
