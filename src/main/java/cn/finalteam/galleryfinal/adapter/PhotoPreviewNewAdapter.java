/*
 * Pages through a list of PhotoInfo entries and shows each one's local file in a GFPhotoPreview.
 * The constructor prepares a default drawable and a target size of half the screen.
 * onCreateViewHolder inflates a page whose holder looks up the preview view. onBindViewHolder
 * points that view at the file and also hands the path to the image loader from GalleryFinal's
 * core config. The private builders describe a controller that resizes a PhotoDraweeView to the
 * final image, and a hierarchy built with the default photo drawable.
 */
package cn.finalteam.galleryfinal.adapter;

import android.app.Activity;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.core.content.res.ResourcesCompat;

import cn.finalteam.galleryfinal.GalleryFinal;
import cn.finalteam.galleryfinal.R;
import cn.finalteam.galleryfinal.model.PhotoInfo;
import cn.finalteam.galleryfinal.widget.GFPhotoPreview;

import e.d.g.b.a.c_2;
import e.d.g.b.a.e_2;
import e.d.g.f.s;
import e.d.g.g.b_2;
import e.d.j.k.f_2;

import java.io.File;
import java.util.List;

import me.relex.photodraweeview.PhotoDraweeView;

public class PhotoPreviewNewAdapter extends ViewHolderRecyclingPagerAdapter<PhotoPreviewNewAdapter.PreviewViewHolder, PhotoInfo> {

    public Drawable defaultDrawable;
    public Activity mActivity;
    public int heightPixels;
    public int widthPixels;
    public e_2 controllerBuilder;
    public e.d.g.g.a_2 hierarchy;


    public PhotoPreviewNewAdapter(Activity activity, List<PhotoInfo> photoList) {
        super(activity, photoList);
        this.mActivity = activity;
        // Loaded once and passed to every displayImage call in onBindViewHolder.
        this.defaultDrawable = mActivity.getResources().getDrawable(R.drawable.ic_gf_default_photo);
        DisplayMetrics displayMetrics = mActivity.getResources().getDisplayMetrics();
        // The image loader is asked for half the screen in each direction, so a 1080 by 1920
        // screen gives 540 by 960.
        widthPixels = displayMetrics.widthPixels / 2;
        heightPixels = displayMetrics.heightPixels / 2;

    }


    @Override
    public void onBindViewHolder(PreviewViewHolder holder, int position) {
        PhotoInfo photoInfo = getDatas().get(position);
        // A null entry falls back to an empty path instead of throwing.
        String photoPath = photoInfo != null ? photoInfo.getPhotoPath() : "";
        // The URI is set on the view first; then the image loader gets the same path with the
        // default drawable, the half-screen size and CENTER_INSIDE.
        holder.mImageView.setImageURI(Uri.fromFile(new File(photoPath)));
        GalleryFinal.getCoreConfig().getImageLoader().displayImage(mActivity, photoPath, holder.mImageView, defaultDrawable, widthPixels, heightPixels, ImageView.ScaleType.CENTER_INSIDE);
    }

    @Override
    public PreviewViewHolder onCreateViewHolder(ViewGroup container, int viewType) {
        // Inflated without a parent, so the item's root layout params from XML are not applied
        // against the container here.
        View view = getLayoutInflater().inflate(R.layout.gf_adapter_preview_new_viewpgaer_item, null);
        return new PreviewViewHolder(view);
    }

    private void showImage(GFPhotoPreview mImageView, Uri uri) {
    }

    private e_2 getControllerBuilder(PhotoDraweeView imageView) {
        e_2 builder = c_2.c();
        // Starts from the view's current controller and registers a listener whose final-image
        // callback passes the image's width and height to imageView.update; a null image info is
        // ignored.
        builder.a_5(imageView.getController());
        builder.b(true);
        builder.a(true);
        builder.a(new e.d.g.d.c_2<f_2>() {
            @Override
            public void onFinalImageSet(String id, f_2 imageInfo, Animatable animatable) {
                super.onFinalImageSet(id, imageInfo, animatable);
                if (imageInfo == null) {
                    return;
                }
                imageView.update(imageInfo.getWidth(), imageInfo.getHeight());
            }
        });
        return builder;

    }

    private e.d.g.g.a_2 getHierarchy() {
        b_2 builder = new b_2(mActivity.getResources());
        builder.a(s.b_2.c);
        builder.b(ResourcesCompat.getDrawable(mActivity.getResources(), R.drawable.ic_gf_default_photo, null));
        return builder.a();
    }

    public static class PreviewViewHolder extends ViewHolderRecyclingPagerAdapter.ViewHolder {

        public GFPhotoPreview mImageView;

        public PreviewViewHolder(View view) {
            super(view);
            // Looks up photo_view once per inflated page, so later binds reuse it.
            mImageView = view.findViewById(R.id.photo_view);
        }
    }
}
