/*
 * Handles a tap on a droplist collection's remove control. It tells the view holder's callbacks to
 * deselect the collection by name, then announces a past-tense removal message for accessibility
 * from the holder's root view. The message string is resolved through the captured view's context.
 */
package droplist;

import android.view.View;

import app.storefront.model.DroplistCollectionProducts;
import kotlin.jvm.internal.Intrinsics;
import com.ixdabex.honeyandroid.R;

public final class RemoveItemClickListener implements View.OnClickListener {
    public final DroplistCollectionProducts item;
    public final DroplistCollectionsAdapter.CollectionViewHolder owner;
    public final View targetView;

    public RemoveItemClickListener(DroplistCollectionsAdapter.CollectionViewHolder collectionViewHolder, DroplistCollectionProducts droplistCollectionProducts, View view) {
        this.owner = collectionViewHolder;
        this.item = droplistCollectionProducts;
        this.targetView = view;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        DroplistCollectionsAdapter.CollectionViewHolder holder = this.owner;
        // These Intrinsics checks throw if the captured holder, item or view is null, before any
        // callback runs.
        Intrinsics.checkNotNullParameter(holder, "this$0");
        DroplistCollectionProducts item = this.item;
        Intrinsics.checkNotNullParameter(item, "$item");
        View targetView = this.targetView;
        Intrinsics.checkNotNullParameter(targetView, "$this_with");
        // Deselection is reported before the announcement. The callback receives only the
        // collection name, not the product item.
        holder.getCallbacks().onCollectionDeselected(item.getCollectionName());
        holder.getBinding().getRoot().announceForAccessibility(targetView.getContext().getString(R.string.droplist_collection_item_remove_button_past_tense));
    }
}
