/*
 * Listens to a TabLayout on behalf of a UiSegmentedControl. It restyles the tab text as tabs gain
 * and lose selection and forwards each event to the control's listeners.
 */
package com.paypal.uicomponents;

import com.google.android.material.tabs.TabLayout;

/**
 * Forwards segment selection changes to the {@link UiSegmentedControl} it belongs to.
 */
public final class SegmentedControlBridge implements TabLayout.OnTabSelectedListener {
    public final UiSegmentedControl control;

    public SegmentedControlBridge(UiSegmentedControl control) {
        this.control = control;
    }

    @Override
    public final void onTabSelected(TabLayout.Tab item) {
        UiSegmentedControl segmentedControl = control;
        UiSegmentedControl.applyTabTextColor(
                segmentedControl,
                item,
                segmentedControl.selectedTextColor,
                segmentedControl.fontFamilyMedium);
        UiSegmentedControl.SegmentedControlListener listener =
                segmentedControl.listener;
        if (listener != null) listener.onTabSelected(item);
        if (segmentedControl.tabSelectionListener != null) segmentedControl.tabSelectionListener.invoke(item.getPosition());
    }

    /**
     * The deselected segment gets the regular colour and font back before the listener is told.
     */
    @Override
    public final void onTabUnselected(TabLayout.Tab item) {
        UiSegmentedControl segmentedControl = control;
        UiSegmentedControl.applyTabTextColor(
                segmentedControl,
                item,
                segmentedControl.textColor,
                segmentedControl.fontFamilyRegular);
        UiSegmentedControl.SegmentedControlListener listener =
                segmentedControl.listener;
        // The listener is called without the tab, so it cannot tell which segment lost selection.
        if (listener != null) listener.onTabUnselected();
    }

    @Override
    public final void onTabReselected(TabLayout.Tab item) {
        UiSegmentedControl.SegmentedControlListener listener =
                control.listener;
        if (listener != null) listener.onTabReselected();
    }
}
