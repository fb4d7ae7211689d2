// Stand-in for the image library's controller builder (no registry serves it under this name).
package e.d.g.d;

import android.net.Uri;

import e.d.j.k.f_2;
import e.d.j.q.c_2;

/**
 * Collects what a controller loads and whom it tells; e.d.g.b.a.e_2 builds the controller.
 */
public class b_2 {

    protected c_2 request;

    protected d_2<? super f_2> listener;

    protected Object callerContext;

    protected boolean retainImageOnFailure;

    /**
     * A plain request for the link. The last of a(Uri) and b(request) wins.
     */
    public b_2 a(Uri uri) {
        // A null link still gets a request here; the library's builder sets no request for a null
        // link.
        request = e.d.j.q.d_2.b(uri).a();
        return this;
    }

    public b_2 b(c_2 request) {
        this.request = request;
        return this;
    }

    /**
     * The view's old controller. Each build makes a new controller, so it is not reused here.
     */
    public b_2 a_5(e.d.g.b.a.d_2 oldController) {
        return this;
    }

    public b_2 a(d_2<? super f_2> listener) {
        this.listener = listener;
        return this;
    }

    public b_2 a(Object callerContext) {
        this.callerContext = callerContext;
        return this;
    }

    /**
     * Keeps the last image when a load fails, instead of the failure image.
     */
    public b_2 a(boolean retainImageOnFailure) {
        this.retainImageOnFailure = retainImageOnFailure;
        return this;
    }

    /**
     * A flag that has no effect in this stand-in.
     */
    public b_2 b(boolean enabled) {
        return this;
    }
}
