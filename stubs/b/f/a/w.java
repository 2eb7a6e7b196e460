// Stand-in for the GPU image-filter library's task that sets a convolution filter's kernel uniform (short name b.f.a.w), written for this project.
package b.f.a;

public class w implements Runnable {
    private final b_2 filter;
    private final int location;
    private final float[] kernel;

    public w(b_2 filter, int location, float[] kernel) {
        this.filter = filter;
        this.location = location;
        this.kernel = kernel;
    }

    @Override
    public void run() {
        filter.a(location, kernel);
    }
}
