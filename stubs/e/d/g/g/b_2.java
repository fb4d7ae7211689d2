// Stand-in for the image library's hierarchy builder (no registry serves it under this name).
package e.d.g.g;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import e.d.g.f.s;

/**
 * Collects a hierarchy's images and scale types; a() builds it.
 */
public class b_2 {

    private final Resources resources;

    /**
     * Both scale types default to fit-centre here; the library defaults the image to centre-crop
     * and the other images to centre-inside.
     */
    private s.b_2 imageScaleType = s.b_2.c;

    private s.b_2 placeholderScaleType = s.b_2.c;

    private Drawable placeholder;

    private Drawable failure;

    public b_2(Resources resources) {
        this.resources = resources;
    }

    /**
     * The scale type of the loaded image.
     */
    public b_2 f(s.b_2 scaleType) {
        imageScaleType = scaleType;
        return this;
    }

    /**
     * The scale type of the placeholder and failure images.
     */
    public b_2 a(s.b_2 scaleType) {
        placeholderScaleType = scaleType;
        return this;
    }

    public b_2 b(Drawable placeholder) {
        this.placeholder = placeholder;
        return this;
    }

    public b_2 g(Drawable failure) {
        this.failure = failure;
        return this;
    }

    public a_2 a() {
        return new a_2(resources, imageScaleType, placeholderScaleType, placeholder, failure);
    }
}
