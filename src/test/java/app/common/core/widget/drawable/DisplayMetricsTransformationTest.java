/*
 * Checks where DisplayMetricsTransformation places an image by mapping the image's rectangle
 * through the matrix it returns.
 */
package app.common.core.widget.drawable;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.DisplayMetrics;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DisplayMetricsTransformationTest {

    @Test
    public void fitsWidthThenTopAlignsTallAndCentresShortImages() {
        Context context = RuntimeEnvironment.getApplication();
        DisplayMetricsTransformation area = new DisplayMetricsTransformation(context, 300, 400);
        // 100x200 in a 300x400 area: scale 3 gives 300x600, taller than 400, so the image starts
        // at the top.
        assertEquals(new RectF(0, 0, 300, 600), place(area, 100, 200));
        // 200x100: scale 1.5 gives 300x150, shorter than the area, so top = (400 - 150) / 2 = 125.
        assertEquals(new RectF(0, 125, 300, 275), place(area, 200, 100));

        DisplayMetrics display = context.getResources().getDisplayMetrics();
        // With 0x0 the area is the display; a 2:1 image fitted to the display's width is half as
        // tall and centred in its height.
        float height = display.widthPixels / 2f;
        float top = (display.heightPixels - height) / 2;
        assertEquals(new RectF(0, top, display.widthPixels, top + height),
                place(new DisplayMetricsTransformation(context, 0, 0), 200, 100));
    }

    private static RectF place(DisplayMetricsTransformation transformation, int width, int height) {
        RectF rect = new RectF(0, 0, width, height);
        // The bounds stay 300x400 at the origin in every case; only their left and top reach the
        // result.
        transformation.a(new Matrix(), new Rect(0, 0, 300, 400), width, height).mapRect(rect);
        return rect;
    }
}
