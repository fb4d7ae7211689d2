// Stand-in for the image library's drawee view (no registry serves the library under the names
// that the code uses).
package com.facebook.drawee.view;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.ImageView;

import e.d.g.b.a.d_2;
import e.d.g.b.a.e_2;
import e.d.g.d.b_2;
import e.d.g.g.a_2;

/**
 * An ImageView that shows its controller's image through its hierarchy.
 */
public class SimpleDraweeView extends ImageView {

    private final e_2 controllerBuilder = e.d.g.b.a.c_2.c();

    private a_2 hierarchy;

    private d_2 controller;

    private float aspectRatio;

    public SimpleDraweeView(Context context) {
        super(context);
    }

    public SimpleDraweeView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public SimpleDraweeView(Context context, AttributeSet attributeSet, int defStyle) {
        super(context, attributeSet, defStyle);
    }

    public b_2 getControllerBuilder() {
        return controllerBuilder;
    }

    @Override
    public void setImageURI(Uri uri) {
        setImageURI(uri, null);
    }

    public void setImageURI(Uri uri, Object callerContext) {
        controllerBuilder.a(callerContext);
        controllerBuilder.a(uri);
        controllerBuilder.a_5(controller);
        setController(controllerBuilder.a());
    }

    public d_2 getController() {
        return controller;
    }

    public void setController(d_2 controller) {
        this.controller = controller;
        if (hierarchy == null) {
            setHierarchy(new e.d.g.g.b_2(getResources()).a());
        }
        // Loads at once, on the calling thread, as soon as the controller is set; the library's
        // view starts loading only when attached to a window, and loads in the background.
        controller.load(hierarchy);
    }

    public a_2 getHierarchy() {
        return hierarchy;
    }

    public void setHierarchy(a_2 hierarchy) {
        this.hierarchy = hierarchy;
        setScaleType(ScaleType.FIT_XY);
        setImageDrawable(hierarchy);
    }

    /**
     * Width divided by height; a view whose height wraps its content takes its height from it.
     */
    public void setAspectRatio(float aspectRatio) {
        this.aspectRatio = aspectRatio;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        ViewGroup.LayoutParams params = getLayoutParams();
        if (aspectRatio > 0 && params != null && params.height == ViewGroup.LayoutParams.WRAP_CONTENT) {
            setMeasuredDimension(getMeasuredWidth(), (int) (getMeasuredWidth() / aspectRatio));
        }
    }
}
