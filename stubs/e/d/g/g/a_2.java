// Stand-in for the image library's drawee hierarchy (no registry serves it under this name).
package e.d.g.g;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.PixelFormat;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import e.d.g.f.s;

/**
 * The drawable that a drawee view shows: the placeholder, the loaded image or the failure image,
 * each placed in the bounds by its scale type.
 */
public class a_2 extends Drawable {

    private final Resources resources;

    private final s.b_2 imageScaleType;

    private final s.b_2 placeholderScaleType;

    private final Drawable placeholder;

    private final Drawable failure;

    private Drawable image;

    private Drawable shown;

    a_2(Resources resources, s.b_2 imageScaleType, s.b_2 placeholderScaleType, Drawable placeholder,
        Drawable failure) {
        this.resources = resources;
        this.imageScaleType = imageScaleType;
        this.placeholderScaleType = placeholderScaleType;
        this.placeholder = placeholder;
        this.failure = failure;
        shown = placeholder;
    }

    /**
     * Shows the placeholder again.
     */
    public void b() {
        show(placeholder);
    }

    public void setImage(Bitmap bitmap) {
        image = new BitmapDrawable(resources, bitmap);
        show(image);
    }

    /**
     * Shows the failure image, or keeps the last image when asked to.
     */
    public void setFailure(boolean retainImage) {
        show(retainImage && image != null ? image : failure);
    }

    /**
     * Where an image of the given size is drawn in the current bounds.
     */
    public RectF getImageBounds(int width, int height) {
        RectF rect = new RectF(0, 0, width, height);
        imageScaleType.a(new Matrix(), getBounds(), width, height).mapRect(rect);
        return rect;
    }

    /**
     * Switches at once, with none of the fade that the library's hierarchy gives between images.
     */
    private void show(Drawable drawable) {
        shown = drawable;
        invalidateSelf();
    }

    @Override
    public void draw(Canvas canvas) {
        if (shown == null) {
            return;
        }
        int width = shown.getIntrinsicWidth();
        int height = shown.getIntrinsicHeight();
        if (width <= 0 || height <= 0) {
            shown.setBounds(getBounds());
            shown.draw(canvas);
            return;
        }
        s.b_2 scaleType = shown == image ? imageScaleType : placeholderScaleType;
        canvas.save();
        canvas.concat(scaleType.a(new Matrix(), getBounds(), width, height));
        shown.setBounds(0, 0, width, height);
        shown.draw(canvas);
        canvas.restore();
    }

    /**
     * Alpha and colour filter are ignored here, though the library's drawables apply them.
     */
    @Override
    public void setAlpha(int alpha) {
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
