// Stand-in for GalleryFinal's preview photo view, whose changed copy no registry serves.
package cn.finalteam.galleryfinal.widget;

import android.content.Context;
import android.util.AttributeSet;

import me.relex.photodraweeview.PhotoDraweeView;

public class GFPhotoPreview extends PhotoDraweeView {

    public GFPhotoPreview(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }
}
