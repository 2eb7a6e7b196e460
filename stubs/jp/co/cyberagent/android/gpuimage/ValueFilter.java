// Stand-in for the GPU image-filter library's filters that hold one main float uniform (k location, l value), written for this project.
package jp.co.cyberagent.android.gpuimage;

abstract class ValueFilter extends GPUImageFilter {
    public final int k = location();
    public float l;

    ValueFilter(float value) {
        a(value);
    }

    public void a(float value) {
        l = value;
        setFloat(k, value);
    }
}
