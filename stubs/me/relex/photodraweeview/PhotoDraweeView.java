// Stand-in for the zoomable photo view (no registry serves it under the names that the code uses).
package me.relex.photodraweeview;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.facebook.drawee.view.SimpleDraweeView;

import h.b.a.a_2;

/**
 * A drawee view that zooms its image and reports taps on it through h.b.a.a_2.
 */
public class PhotoDraweeView extends SimpleDraweeView {

    private final a_2 attacher = new a_2(this);

    public PhotoDraweeView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public void setOnPhotoTapListener(h.b.a.d_2 listener) {
        attacher.setOnPhotoTapListener(listener);
    }

    public void setIsImageLoadFailure(a_2.d_2 loadFailure) {
        attacher.setIsImageLoadFailure(loadFailure);
    }

    /**
     * The loaded image's size.
     */
    public void update(int imageWidth, int imageHeight) {
        attacher.update(imageWidth, imageHeight);
    }

    /**
     * The zoom: 1 shows the image whole.
     */
    public void setScale(float scale) {
        attacher.setScale(scale);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean handled = attacher.onTouchEvent(event);
        return super.onTouchEvent(event) || handled;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.save();
        canvas.concat(attacher.getZoomMatrix());
        super.onDraw(canvas);
        canvas.restore();
    }
}
