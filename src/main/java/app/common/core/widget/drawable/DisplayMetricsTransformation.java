/*
 * Computes the matrix that places an image from a fixed area size taken at construction, not from
 * the bounds it is handed at each call.
 */
package app.common.core.widget.drawable;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.util.DisplayMetrics;

import e.d.g.f.s;

/**
 * Scale type of the gallery's image: fitted to the area's width; an image that is then taller than
 * the area starts at its top, a shorter one is centred. An unmeasured (0) width or height is the
 * display's.
 */
public class DisplayMetricsTransformation implements s.b_2 {

    /**
     * Fixed at construction, so a later change in display size is not picked up.
     */
    private final int width;

    private final int height;

    public DisplayMetricsTransformation(Context context, int width, int height) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        this.width = width > 0 ? width : metrics.widthPixels;
        this.height = height > 0 ? height : metrics.heightPixels;
    }

    @Override
    public Matrix a(Matrix outTransform, Rect parentBounds, int childWidth, int childHeight) {
        // Only the stored width decides the scale and only the stored height decides the offset;
        // parentBounds adds just its left and top. E.g. a 300x400 area and a 200x100 image: scale
        // 1.5, height 150, top (400 - 150) / 2 = 125.
        float scale = (float) width / childWidth;
        float scaledHeight = childHeight * scale;
        float top = scaledHeight > height ? 0 : (height - scaledHeight) / 2;
        outTransform.setScale(scale, scale);
        outTransform.postTranslate(parentBounds.left, parentBounds.top + top);
        return outTransform;
    }
}
