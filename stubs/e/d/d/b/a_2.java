// Stand-in for the image library's calling-thread executor (no registry serves it under this name).
package e.d.d.b;

import java.util.concurrent.Executor;

/**
 * Runs each task at once on the calling thread.
 */
public class a_2 implements Executor {

    private static final a_2 INSTANCE = new a_2();

    public static a_2 a() {
        return INSTANCE;
    }

    @Override
    public void execute(Runnable command) {
        command.run();
    }
}
