// Stand-in for the image library's controller (no registry serves it under this name).
package e.d.g.b.a;

import android.graphics.Bitmap;

import e.d.j.k.f_2;
import e.d.j.q.c_2;

/**
 * Set on a view, it loads its request through the pipeline, shows the result through the view's
 * hierarchy and tells its listener.
 */
public class d_2 {

    private final c_2 request;

    private final e.d.g.d.d_2<? super f_2> listener;

    private final Object callerContext;

    private final boolean retainImageOnFailure;

    d_2(c_2 request, e.d.g.d.d_2<? super f_2> listener, Object callerContext, boolean retainImageOnFailure) {
        this.request = request;
        this.listener = listener;
        this.callerContext = callerContext;
        this.retainImageOnFailure = retainImageOnFailure;
    }

    /**
     * Loads the request now and shows the result in the hierarchy.
     */
    public void load(final e.d.g.g.a_2 hierarchy) {
        final String id = String.valueOf(request.uri);
        // The listener hears before load returns, on this thread, and never through
        // onIntermediateImageSet; the library's controller fetches in the background and reports
        // later.
        e.d.g.b.a.c_2.a().a(request, callerContext).a(new e.d.j.g.b_2() {
            @Override
            public void a(Bitmap bitmap) {
                hierarchy.setImage(bitmap);
                if (listener != null) {
                    listener.onFinalImageSet(id, new f_2(bitmap.getWidth(), bitmap.getHeight()), null);
                }
            }

            @Override
            public void e(e.d.e.c_2 dataSource) {
                hierarchy.setFailure(retainImageOnFailure);
                if (listener != null) {
                    listener.onFailure(id, dataSource.getFailureCause());
                }
            }
        }, e.d.d.b.a_2.a());
    }
}
