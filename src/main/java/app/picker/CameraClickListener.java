package app.picker;

import android.view.View;

/**
 * The click listener that launches the camera activity to take a photo.
 */
public class CameraClickListener implements View.OnClickListener {

    public final FrameAdapterHost picker;

    /**
     * Instantiates a new Camera click listener.
     *
     * @param picker the picker
     */
    public CameraClickListener(FrameAdapterHost picker) {
        this.picker = picker;
    }

    /**
     * Unlike the gallery listener, this makes no busy check before launching.
     */
    @Override
    public void onClick(View v) {
        FrameAdapterHost.launchCamera(picker);
    }

}
