// Stand-in for GalleryFinal's image loader interface, whose changed copy no registry serves.
package cn.finalteam.galleryfinal;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import cn.finalteam.galleryfinal.widget.GFPhotoPreview;

/**
 * The app's way of showing a local photo; the app hands one to GalleryFinal.init.
 */
public interface ImageLoader {

    void displayImage(Activity activity, String path, GFPhotoPreview imageView, Drawable defaultDrawable,
                      int width, int height, ImageView.ScaleType scaleType);
}
