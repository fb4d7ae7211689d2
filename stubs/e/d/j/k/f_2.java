// Stand-in for the image library's image info (no registry serves it under this name).
package e.d.j.k;

/**
 * The size of a decoded image.
 */
public class f_2 {

    private final int width;

    private final int height;

    public f_2(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
