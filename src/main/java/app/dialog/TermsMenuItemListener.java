/*
 * A popup menu listener serves two kinds of owner view. Kind 0 handles the exclusions and terms
 * items of a TermsMenuButtonView. Any other kind handles the hide item of a
 * RecentlyViewedItemView. It returns true for the item ids it recognises and false for others,
 * leaving those to other handling.
 */
package app.dialog;

import android.view.MenuItem;
import android.widget.PopupMenu;

import app.adapter.DataBindingView;
import app.recentlyviewed.RecentlyViewedItem;
import app.recentlyviewed.RecentlyViewedItemView;

import com.ixdabex.honeyandroid.R;
import com.ixdabex.honeyandroid.ui.components.legal.TermsMenuButtonView;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import sm.m_2;

public final class TermsMenuItemListener implements PopupMenu.OnMenuItemClickListener {
    public final int kind;
    public final DataBindingView owner;

    /**
     * The parameters come in the order owner, kind, the reverse of the field order.
     */
    public TermsMenuItemListener(DataBindingView owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        switch (kind) {
            case 0: {
                TermsMenuButtonView self = (TermsMenuButtonView) owner;
                int zero = TermsMenuButtonView.ZERO;
                Intrinsics.checkNotNullParameter(self, "this$0");
                int itemId = item.getItemId();
                // Exclusions is tested first, terms second, and any other id returns false without
                // touching the view.
                if (itemId != R.id.view_exclusions) {
                    if (itemId != R.id.view_terms) {
                        return false;
                    }
                    self.openTermsOfUse();
                    return true;
                }
                ExclusionsTextItem child = self.getBinding().exclusionsItem;
                // A missing exclusions child or a missing callback skips the call, but the item
                // still counts as handled and returns true.
                if (child != null) {
                    Function1<String, m_2> onClick = child.onClick;
                    if (onClick != null) {
                        // The callback receives the child's subtitle text.
                        onClick.invoke(child.subtitle);
                    }
                }
                return true;
            }
            default: {
                RecentlyViewedItemView self = (RecentlyViewedItemView) owner;
                int styleAttr = RecentlyViewedItemView.DEFAULT_STYLE_ATTR;
                Intrinsics.checkNotNullParameter(self, "this$0");
                if (item.getItemId() != R.id.hide_item) {
                    return false;
                }
                // With no bound view model nothing is hidden, yet the hide item is still reported
                // as handled.
                RecentlyViewedItem viewModel = (RecentlyViewedItem) self.getViewModel();
                if (viewModel != null) {
                    String productID = viewModel.product.id;
                    // The product is hidden by its id through the repository held by the item's
                    // view model.
                    viewModel.repository.hideItem(productID);
                }

                return true;
            }
        }
    }
}
