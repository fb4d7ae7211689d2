/*
 * Puts a local photo, given as a file path, into a GFPhotoPreview for GalleryFinal. Each call
 * first gives the view a new hierarchy holding the placeholder drawable and a scaling choice. It
 * then builds a request from the file's Uri with the given width and height and sets a new
 * controller carrying it. Once the final image is set, the controller's listener tells the view
 * the image's real size through update. The CENTER_INSIDE transform keeps no state, so every call
 * shares the one instance.
 */
package app.common.core;

import android.app.Activity;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;

import cn.finalteam.galleryfinal.ImageLoader;
import cn.finalteam.galleryfinal.widget.GFPhotoPreview;

import e.d.g.b.a.c_2;
import e.d.g.b.a.e_2;
import e.d.g.f.s;
import e.d.g.g.b_2;
import e.d.j.k.f_2;
import e.d.j.q.d_2;

import java.io.File;

/**
 * The image loader that the app hands to GalleryFinal: it shows a local photo through the image
 * library.
 */
public class GalleryImageLoader implements ImageLoader {

    /**
     * The whole image, centred, never enlarged.
     */
    private static final s.b_2 CENTER_INSIDE = new s.b_2() {
        @Override
        public Matrix a(Matrix outTransform, Rect parentBounds, int childWidth, int childHeight) {
            // Takes the smaller of the width and height ratios, capped at 1 so a small image keeps
            // its own size. E.g. a 600x200 image in 300x400 bounds at the origin gets min(1, 0.5,
            // 2) = 0.5 and becomes 300x100; it is then moved to (0, 150), so the spare height
            // splits evenly above and below.
            float scale = Math.min(1f, Math.min((float) parentBounds.width() / childWidth,
                    (float) parentBounds.height() / childHeight));
            outTransform.setScale(scale, scale);
            outTransform.postTranslate(parentBounds.left + (parentBounds.width() - childWidth * scale) / 2,
                    parentBounds.top + (parentBounds.height() - childHeight * scale) / 2);
            return outTransform;
        }
    };

    @Override
    public void displayImage(Activity activity, String path, final GFPhotoPreview imageView, Drawable defaultDrawable,
                             int width, int height, ImageView.ScaleType scaleType) {
        b_2 hierarchyBuilder = new b_2(activity.getResources());
        hierarchyBuilder.b(defaultDrawable);
        // Only an exact CENTER_INSIDE request gets the custom transform; every other ScaleType
        // falls back to s.b_2.c.
        hierarchyBuilder.f(scaleType == ImageView.ScaleType.CENTER_INSIDE ? CENTER_INSIDE : s.b_2.c);
        imageView.setHierarchy(hierarchyBuilder.a());
        d_2 requestBuilder = d_2.b(Uri.fromFile(new File(path)));
        requestBuilder.a(width, height);
        e_2 builder = c_2.c();
        builder.a_5(imageView.getController());
        builder.b(requestBuilder.a());
        builder.a(new e.d.g.d.c_2<f_2>() {
            @Override
            public void onFinalImageSet(String id, f_2 imageInfo, Animatable animatable) {
                // The view learns the decoded image's own dimensions only here, once the final
                // image is set, and not when the controller is first attached.
                imageView.update(imageInfo.getWidth(), imageInfo.getHeight());
            }
        });
        imageView.setController(builder.a());
    }
}
