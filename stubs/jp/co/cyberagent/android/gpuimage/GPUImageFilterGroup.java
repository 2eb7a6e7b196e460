// Stand-in for the GPU image-filter library's filter group (mFilters, applied in order), written for this project.
package jp.co.cyberagent.android.gpuimage;

import java.util.List;

public class GPUImageFilterGroup extends GPUImageFilter {
    public final List<GPUImageFilter> mFilters;

    public GPUImageFilterGroup(List<GPUImageFilter> filters) {
        // Only stores the list; nothing runs these filters in turn.
        mFilters = filters;
    }
}
