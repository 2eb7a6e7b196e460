package app.picker;

public class SelectionCountListener implements PickerAdapter.SelectionCallback {

    public final FrameAdapterHost picker;

    /**
     * Instantiates a new Selection count listener.
     *
     * @param picker the picker
     */
    public SelectionCountListener(FrameAdapterHost picker) {
        this.picker = picker;
    }

    /**
     * Forwards every count change, including a drop to zero, to the host's static updater.
     */
    public void onSelectionChanged(int updatedCount) {
        FrameAdapterHost.updateSelectionCount(picker, updatedCount);
    }

}
