/*
 * Keeps a SimpleDraweeView's aspect ratio matched to whatever image it loads. setImageURI builds a
 * controller that carries the shared listener, and that listener recalculates the ratio from both
 * the intermediate and the final image.
 */
package com.zenvetia.core.ui.customView;

import android.content.Context;
import android.graphics.drawable.Animatable;
import android.net.Uri;
import android.util.AttributeSet;

import com.facebook.drawee.view.SimpleDraweeView;

import e.d.g.b.a.e_2;
import e.d.g.d.c_2;
import e.d.g.d.d_2;
import e.d.j.k.f_2;

public class WrapContentDraweeView extends SimpleDraweeView {

    public final d_2 listener = new c_2<f_2>(){
        @Override
        public void onIntermediateImageSet(String id, f_2 imageInfo){
            updateAspectRatio(imageInfo);
        }

        @Override
        public void onFinalImageSet(String id, f_2 imageInfo, Animatable animatable){
            updateAspectRatio(imageInfo);
        }
    };

    public void updateAspectRatio(f_2 imageInfo) {
        if (imageInfo != null) {
            // Width is divided by height as floats: an 800 by 400 image gives 2.0 and a 300 by 600
            // one gives 0.5. A null info leaves the ratio unchanged.
            float ratio = (float) imageInfo.getWidth() / imageInfo.getHeight();
            setAspectRatio(ratio);
        }
    }

    public WrapContentDraweeView(Context context) {
        super(context);
    }

    public WrapContentDraweeView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public WrapContentDraweeView(Context context, AttributeSet attributeSet, int defStyle) {
        super(context, attributeSet, defStyle);
    }

    @Override
    public void setImageURI(Uri uri, Object callerContext) {
        // The listener, caller context, URI and current controller all go into the shared builder
        // before a new controller is built and set.
        e_2 builder = (e_2)getControllerBuilder();
        builder.a(listener);
        builder.a(callerContext);
        builder.a(uri);
        builder.a_5(getController());
        setController(builder.a());
    }
}
