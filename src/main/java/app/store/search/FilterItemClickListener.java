/*
 * Click handler that reports a tapped store entry and its position to a two-argument callback; the
 * callback receives the StoreDisplayFragment first and the position second.
 */
package app.store.search;

import android.view.View;

import kotlin.jvm.functions.Function2;
import app.store2.StoreDisplayFragment;

public final class FilterItemClickListener implements View.OnClickListener {
    public final Function2 itemClickListener;
    public final StoreDisplayFragment item;
    public final int position;

    public FilterItemClickListener(Function2 itemClickListener, StoreDisplayFragment storeDisplayFragment, int position) {
        this.itemClickListener = itemClickListener;
        this.item = storeDisplayFragment;
        // The position is fixed at construction, not read at tap time.
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        Function2 itemClickListener = this.itemClickListener;
        StoreDisplayFragment item = this.item;
        itemClickListener.invoke(item, this.position);
    }
}
