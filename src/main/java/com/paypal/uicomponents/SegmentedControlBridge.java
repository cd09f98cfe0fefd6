package com.paypal.uicomponents;

/**
 * Forwards segment selection changes to the {@link UiSegmentedControl} it belongs to.
 */
public final class SegmentedControlBridge implements segmented.SegmentedControlApi.SegmentedControlListener {
    public final UiSegmentedControl control;

    public SegmentedControlBridge(UiSegmentedControl control) {
        this.control = control;
    }

    /**
     * The selected segment gets the selected text colour and the medium font before the listener
     * is told.
     */
    @Override
    public final void onSegmentSelected(segmented.SegmentedControlApi.SegmentedControlItem item) {
        UiSegmentedControl segmentedControl = control;
        UiSegmentedControl.applyTabTextColor(
                segmentedControl,
                item,
                segmentedControl.selectedTextColor,
                segmentedControl.fontFamilyMedium);
        UiSegmentedControl.OnTabChangeListener listener =
                segmentedControl.listener;
        if (listener != null) listener.onTabSelected(item);
    }

    /**
     * The deselected segment gets the regular colour and font back. The listener hears this as
     * onTabReselected.
     */
    @Override
    public final void onSegmentDeselected(segmented.SegmentedControlApi.SegmentedControlItem item) {
        UiSegmentedControl segmentedControl = control;
        UiSegmentedControl.applyTabTextColor(
                segmentedControl,
                item,
                segmentedControl.textColor,
                segmentedControl.fontFamilyRegular);
        UiSegmentedControl.OnTabChangeListener listener =
                segmentedControl.listener;
        if (listener != null) listener.onTabReselected();
    }

    /**
     * A reset changes no styling and only notifies the listener.
     */
    @Override
    public final void onSegmentReset(segmented.SegmentedControlApi.SegmentedControlItem item) {
        UiSegmentedControl.OnTabChangeListener listener =
                control.listener;
        if (listener != null) listener.onTabUnselected();
    }
}
