// Stand-in for the photo view's touch handler (no registry serves it under this name).
package h.b.a;

import android.graphics.Matrix;
import android.graphics.RectF;
import android.view.GestureDetector;
import android.view.MotionEvent;

import me.relex.photodraweeview.PhotoDraweeView;

/**
 * Handles a PhotoDraweeView's touches and zoom: a single tap on the shown image goes to the tap
 * listener; a tap off the image counts only when the image failed to load.
 */
public class a_2 extends GestureDetector.SimpleOnGestureListener {

    /**
     * Whether the image failed to load.
     */
    public interface d_2 {

        boolean n();
    }

    private final PhotoDraweeView view;

    private final GestureDetector detector;

    private h.b.a.d_2 tapListener;

    private d_2 loadFailure;

    private int imageWidth;

    private int imageHeight;

    private float scale = 1;

    public a_2(PhotoDraweeView view) {
        this.view = view;
        detector = new GestureDetector(view.getContext(), this);
    }

    public void setOnPhotoTapListener(h.b.a.d_2 tapListener) {
        this.tapListener = tapListener;
    }

    public void setIsImageLoadFailure(d_2 loadFailure) {
        this.loadFailure = loadFailure;
    }

    public void update(int imageWidth, int imageHeight) {
        this.imageWidth = imageWidth;
        this.imageHeight = imageHeight;
    }

    public void setScale(float scale) {
        this.scale = scale;
        view.invalidate();
    }

    /**
     * The zoom, about the view's centre.
     */
    public Matrix getZoomMatrix() {
        Matrix zoom = new Matrix();
        zoom.setScale(scale, scale, view.getWidth() / 2f, view.getHeight() / 2f);
        return zoom;
    }

    /**
     * Only taps are recognised, with no pinch, drag or double-tap zoom as in the library's
     * attacher, so the zoom changes only through setScale.
     */
    public boolean onTouchEvent(MotionEvent event) {
        return detector.onTouchEvent(event);
    }

    @Override
    public boolean onDown(MotionEvent e) {
        return true;
    }

    @Override
    public boolean onSingleTapConfirmed(MotionEvent e) {
        if (tapListener == null) {
            return false;
        }
        RectF image = new RectF();
        if (imageWidth > 0 && imageHeight > 0 && view.getHierarchy() != null) {
            image = view.getHierarchy().getImageBounds(imageWidth, imageHeight);
            getZoomMatrix().mapRect(image);
        }
        float x = e.getX();
        float y = e.getY();
        if (image.contains(x, y)) {
            tapListener.onPhotoTap(view, (x - image.left) / image.width(), (y - image.top) / image.height());
            return true;
        }
        if (loadFailure != null && loadFailure.n()) {
            tapListener.onPhotoTap(view, x / view.getWidth(), y / view.getHeight());
            return true;
        }
        return false;
    }
}
