// Stand-in for the image library's data source (no registry serves it under this name).
package e.d.e;

import android.graphics.Bitmap;

import e.d.j.g.b_2;

import java.util.concurrent.Executor;

/**
 * The finished result of one fetch by the pipeline: a bitmap, or the cause of its failure.
 */
public class c_2 {

    private final Bitmap result;

    private final Throwable failureCause;

    public c_2(Bitmap result, Throwable failureCause) {
        this.result = result;
        this.failureCause = failureCause;
    }

    public Throwable getFailureCause() {
        return failureCause;
    }

    /**
     * Hands the result to the subscriber on the executor.
     */
    public void a(final b_2 subscriber, Executor executor) {
        // This data source is already finished when it is made, so subscribing reports at once; a
        // library data source may report later.
        executor.execute(new Runnable() {
            @Override
            public void run() {
                if (result != null) {
                    subscriber.a(result);
                } else {
                    subscriber.e(c_2.this);
                }
            }
        });
    }
}
