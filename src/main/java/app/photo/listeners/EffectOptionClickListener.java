/*
 * Applies the effect at the clicked position of the editor's filter list. It builds a filter from
 * FilterFactory's shared list of types and hands it to the adapter's OnFilterSelectedListener. It
 * then gives the new filter a starting strength through PhotoEditorActivity.filterAdjuster and
 * asks the GPU image view to redraw. Finally it records the position in
 * ImageUtils.selectedFilterIndex and rebinds the list so the highlight moves.
 */
package app.photo.listeners;

import android.view.View;

import app.storage.ImageUtils;

import com.calbevel.flower.photoeditor.photoframes.PhotoEditorActivity;

import jp.co.cyberagent.android.gpuimage.GPUImageFilter;

/**
 * Listener for selecting different photo effects.
 */
public class EffectOptionClickListener implements View.OnClickListener {

    public final PhotoEditorActivity.FilterFactory.FilterAdapter options;
    public final int position;

    public EffectOptionClickListener(PhotoEditorActivity.FilterFactory.FilterAdapter options, int position) {
        this.options = options;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // Position 0 only passes its filter on; it gets no starting adjustment and no render
        // request here.
        if (position == 0) {
            options.listener.onFilterChanged(PhotoEditorActivity.FilterFactory.createFilter(options.context, PhotoEditorActivity.FilterFactory.filterFactoryState.types.get(position)));
        } else {
            PhotoEditorActivity.FilterFactory.OnFilterSelectedListener selectionListener = options.listener;
            GPUImageFilter filter = PhotoEditorActivity.FilterFactory.createFilter(options.context, PhotoEditorActivity.FilterFactory.filterFactoryState.types.get(position));
            selectionListener.onFilterChanged(filter);
            // filterAdjuster is read after onFilterChanged, which may replace it, so the value
            // below goes to whichever adjuster is current at that point.
            if (PhotoEditorActivity.filterAdjuster != null) {
                // The starting value is chosen by effect name: Brightness 65, Sharpness 40. Names
                // not listed, such as RGB, start at 0.
                switch (options.names.get(position)) {
                    case "Sharpness":
                        PhotoEditorActivity.filterAdjuster.adjust(40);
                        break;
                    case "Hue":
                    case "Gamma":
                    case "Exposure" :
                    case "Vignette" :
                        PhotoEditorActivity.filterAdjuster.adjust(50);
                        break;
                    case "Contrast" :
                    case "Sepia" :
                    case "Saturation" :
                    case "Monochrome" :
                    case "Sobel Edge Detection" :
                        PhotoEditorActivity.filterAdjuster.adjust(100);
                        break;
                    case "Brightness" :
                        PhotoEditorActivity.filterAdjuster.adjust(65);
                        break;
                    case "RGB" :
                    case "Highlight Shadow" :
                    case "Posterize": default:
                        PhotoEditorActivity.filterAdjuster.adjust(0);
                        break;
                }
            }
            PhotoEditorActivity.gpuImageView.requestRender();
        }

        ImageUtils.selectedFilterIndex =  position;

        options.mObservable.notifyChanged();
    }
}
