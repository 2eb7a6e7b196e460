/*
 * Installs a chosen GPU filter on PhotoEditorActivity.gpuImageView and creates a fresh
 * FilterAdjuster for it. It does so only when no filter is active or the new one is of a different
 * class; picking the same kind again keeps the current filter and its adjusted strength. The view
 * re-renders in both cases.
 */
package app.photo.listeners;

import com.calbevel.flower.photoeditor.photoframes.PhotoEditorActivity;

import jp.co.cyberagent.android.gpuimage.GPUImageFilter;

/**
 * Listener for selecting filters and applying them to the editor's image view.
 */
public class FilterSelectionListener implements PhotoEditorActivity.FilterFactory.OnFilterSelectedListener {

    public final PhotoEditorActivity activity;

    public FilterSelectionListener(PhotoEditorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFilterChanged(GPUImageFilter filter) {
        if (activity.currentFilter == null || (filter != null && !activity.currentFilter.getClass().equals(filter.getClass()))) {
            activity.currentFilter = filter;
            PhotoEditorActivity.gpuImageView.setFilter(activity.currentFilter);
            PhotoEditorActivity.filterAdjuster = new PhotoEditorActivity.FilterFactory.FilterAdjuster(activity.currentFilter);
        }
        PhotoEditorActivity.gpuImageView.requestRender();
    }
}
