/*
 * Accepts a UiButton but keeps no reference to it. The class has no fields or methods.
 */
package ui.binding;

import com.paypal.uicomponents.UiButton;

public final class ButtonViewHolder {
    public ButtonViewHolder(UiButton uiButton) {
    }
}
