// Stand-in for the image library's pipeline controller builder (no registry serves it under this name).
package e.d.g.b.a;

import e.d.g.d.b_2;

/**
 * Builds the controller from what b_2 collected.
 */
public class e_2 extends b_2 {

    public d_2 a() {
        return new d_2(request, listener, callerContext, retainImageOnFailure);
    }
}
