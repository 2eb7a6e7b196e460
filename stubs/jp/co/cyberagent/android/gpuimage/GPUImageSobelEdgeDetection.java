// Stand-in for the GPU image-filter library's Sobel edge filter, a group of grayscale and a 3x3 sampling filter, written for this project.
package jp.co.cyberagent.android.gpuimage;

import java.util.ArrayList;
import java.util.List;

public class GPUImageSobelEdgeDetection extends GPUImageFilterGroup {
    public GPUImageSobelEdgeDetection() {
        super(new ArrayList<>(List.of(new GPUImageGrayscaleFilter(), new GPUImage3x3TextureSamplingFilter())));
    }
}
