package app.listeners;

import android.widget.CompoundButton;

import en.o_2;

import app.support.k_2;

import java.util.Set;

public final class CheckedSetListener implements CompoundButton.OnCheckedChangeListener {
    public final Set selectedItems;
    public final String item;
    public final o_2 listener;

    public CheckedSetListener(String item, Set selectedItems, o_2 listener) {
        this.selectedItems = selectedItems;
        this.item = item;
        this.listener = listener;
    }

    @Override
    public final void onCheckedChanged(CompoundButton view, boolean checked) {
        Set selectedItems = this.selectedItems;
        k_2.h(selectedItems, "$selectedItems");
        String item = this.item;
        k_2.h(item, "$item");
        // The set is updated before the listener runs, so the listener sees the new selection.
        // Adding a present item or removing an absent one leaves the set unchanged.
        if (checked) {
            selectedItems.add(item);
        } else {
            selectedItems.remove(item);
        }

        // The listener is optional. When it is null, only the set changes.
        o_2 listener = this.listener;
        if (listener != null) {
            listener.invoke(item, checked);
        }

    }
}
