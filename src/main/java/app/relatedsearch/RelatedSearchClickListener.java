/*
 * Click handler for one related-search chip. It forwards the chip's search text and the full list
 * of related searches to the click callback exposed by the owning view's bound chipState model.
 */
package app.relatedsearch;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

public final class RelatedSearchClickListener implements View.OnClickListener {
    public final RelatedSearchView owner;
    public final String relatedSearch;
    public final List relatedSearches;

    public RelatedSearchClickListener(RelatedSearchView relatedSearchView, String str, ArrayList arrayList) {
        this.owner = relatedSearchView;
        this.relatedSearch = str;
        this.relatedSearches = arrayList;
    }

    @Override
    public final void onClick(View view) {
        RelatedSearchViewModel data = this.owner.getBinding().chipState;
        // If no model is bound yet, the tap is dropped.
        if (data != null) {
            data.getRelatedSearchClick().invoke(this.relatedSearch, this.relatedSearches);
        }
    }
}
