package app.picker;

/**
 * Holds the host only. The adapter casts to this type to reach it.
 */
public class OverLimitListener implements PickerAdapter.OverLimitCallback {

    public final FrameAdapterHost picker;

    /**
     * Instantiates a new Over limit listener.
     *
     * @param picker the picker
     */
    public OverLimitListener(FrameAdapterHost picker) {
        this.picker = picker;
    }
}
