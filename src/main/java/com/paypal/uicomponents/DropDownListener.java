/*
 * Bottom-sheet item click listener that keeps the UiDropDown it was built with in a public final
 * field.
 */
package com.paypal.uicomponents;

public final class DropDownListener implements BottomSheet.BottomSheetItemClickListener {
    public final UiDropDown dropDown;

    public DropDownListener(UiDropDown dropDown) {
        this.dropDown = dropDown;
    }
}
