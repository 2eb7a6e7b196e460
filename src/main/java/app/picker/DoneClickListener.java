package app.picker;

import android.view.View;

/**
 * Called when the "Done" button is clicked by the user, sending back the selection
 */
public class DoneClickListener implements View.OnClickListener {

    public final FrameAdapterHost picker;

    /**
     * Instantiates a new Done click listener.
     *
     * @param picker the picker
     */
    public DoneClickListener(FrameAdapterHost picker) {
        this.picker = picker;
    }

    @Override
    public void onClick(View v) {
        // Without a done listener the click does nothing and the busy flag stays set.
        if(picker.doneListener != null){
            // The list is empty when nothing was selected.
            picker.doneListener.onDone(picker.adapter.getSelectedUris());
            //Re-set the picker to non-busy
            picker.setBusy(false);
        }
    }
}
