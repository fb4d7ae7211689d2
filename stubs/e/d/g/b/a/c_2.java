// Stand-in for the image library's entry point (no registry serves it under this name).
package e.d.g.b.a;

import e.d.j.e.h_2;

/**
 * Hands out controller builders and the one image pipeline.
 */
public class c_2 {

    private static final h_2 PIPELINE = new h_2();

    /**
     * Needs no setup first, whereas the library's entry point fails until it is initialized.
     */
    public static e_2 c() {
        return new e_2();
    }

    public static h_2 a() {
        return PIPELINE;
    }
}
