/*
 * A compound button listener keeps a shared Set in step with one button. It adds the item when the
 * button is checked and removes it when unchecked, then notifies an optional callback with the
 * item and the new state. The set is held by reference and changed in place, so every holder of
 * the same set sees the update.
 */
package app.listeners;

import android.widget.CompoundButton;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import java.util.Set;

public final class CheckedSetListener implements CompoundButton.OnCheckedChangeListener {
    public final Set selectedItems;
    public final String item;
    public final Function2 listener;

    public CheckedSetListener(String item, Set selectedItems, Function2 listener) {
        this.selectedItems = selectedItems;
        this.item = item;
        this.listener = listener;
    }

    @Override
    public final void onCheckedChanged(CompoundButton view, boolean checked) {
        Set selectedItems = this.selectedItems;
        Intrinsics.checkNotNullParameter(selectedItems, "$selectedItems");
        String item = this.item;
        Intrinsics.checkNotNullParameter(item, "$item");
        if (checked) {
            // Adding an item already present or removing an absent one leaves the set unchanged,
            // so repeated events do no harm.
            selectedItems.add(item);
        } else {
            selectedItems.remove(item);
        }

        Function2 listener = this.listener;
        if (listener != null) {
            // The callback runs after the set is updated, so it sees the new membership; a null
            // callback is skipped.
            listener.invoke(item, checked);
        }

    }
}
