/*
 * A single click listener whose behaviour is chosen by kind, with its three stored objects cast
 * per kind at click time. For kind 0 it flips the expanded flag, sets the label through
 * buildTrimmedText to the full or trimmed text, then runs the view model's optional onClick
 * callback. For other kinds it builds a themed popup menu anchored on the clicked view, inflates
 * the product context menu into it, and routes item clicks to a ProductTileMenuListener.
 */
package clicklisteners;

import android.view.ContextThemeWrapper;
import android.view.View;

import androidx.appcompat.view.menu.MenuPopupHelper;
import androidx.appcompat.widget.PopupMenu;

import com.ixdabex.honeyandroid.R;
import com.ixdabex.honeyandroid.ui.components.headers.ExpandableTextView;
import com.ixdabex.honeyandroid.ui.components.product.productTile.ProductTileView;

import kotlin.Unit;

import droplist.ProductActionListener;

import kotlin.jvm.functions.Function0;

import androidx.appcompat.view.SupportMenuInflater;

import app.store2.ProductFragment;

import app.productTile.ProductTileMenuListener;

import kotlin.jvm.internal.Intrinsics;

// Kind 0 toggles an ExpandableTextView between full and trimmed text; any other kind opens a product tile's popup menu.
public final class ViewClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick; only 0 is special-cased, and every other value takes the
     * popup branch.
     */
    public final int kind;
    public final Object primary;
    public final Object secondary;
    public final Object tertiary;

    /**
     * The objects are cast according to kind. Kind 0 expects an ExpandableTextView, then the full
     * text, then the trimmed text. Other kinds expect a ProductActionListener, then a
     * ProductFragment, then a ProductTileView.
     */
    public ViewClickListener(int kind, Object primary, Object secondary, Object tertiary) {
        this.kind = kind;
        this.primary = primary;
        this.secondary = secondary;
        this.tertiary = tertiary;
    }

    @Override
    public final void onClick(View view) {
        boolean z = true;
        Object obj = this.tertiary;
        Object obj2 = this.secondary;
        Object obj3 = this.primary;
        // The casts happen here, so objects of the wrong type for the kind fail with
        // ClassCastException on click, not at construction.
        switch (this.kind) {
            case 0:
                ExpandableTextView expandableTextView = (ExpandableTextView) obj3;
                String str = (String) obj2;
                String str2 = (String) obj;
                int i = 0;
                Intrinsics.checkNotNullParameter(expandableTextView, "this$0");
                Intrinsics.checkNotNullParameter(str, "$fullText");
                Intrinsics.checkNotNullParameter(str2, "$trimmedText");
                // The flag is flipped first so the next read picks the text for the new state:
                // going from collapsed to expanded shows the full text.
                expandableTextView.setExpanded(!expandableTextView.getExpanded());
                expandableTextView.getBinding().label.setText(expandableTextView.buildTrimmedText(expandableTextView.getExpanded() ? str : str2));
                ClickableTextItem viewModel = expandableTextView.getViewModel();
                // The callback runs after the label update; a null view model or a null callback
                // skips it.
                if (viewModel != null) {
                    Function0<Unit> function0 = viewModel.getOnClick();
                    if (function0 != null) {
                        function0.invoke();
                        return;
                    }
                    return;
                }
                return;
            default:
                ProductActionListener productActionListener = (ProductActionListener) obj3;
                ProductFragment productFragment2 = (ProductFragment) obj2;
                ProductTileView productTileView = (ProductTileView) obj;
                int i2 = ProductTileView.INITIAL_VALUE;
                Intrinsics.checkNotNullParameter(productTileView, "this$0");
                // Both the inflater and the popup helper use this wrapper, so the menu is built
                // and shown with the PopupMenu style.
                ContextThemeWrapper contextThemeWrapper = new ContextThemeWrapper(view.getContext(), R.style.PopupMenu);
                PopupMenu popupMenu = new PopupMenu(contextThemeWrapper, view);
                new SupportMenuInflater(contextThemeWrapper).inflate(R.menu.droplist_context, popupMenu.getMenu());
                popupMenu.setOnMenuItemClickListener(new ProductTileMenuListener(productActionListener, productFragment2, productTileView));
                // A separate MenuPopupHelper over the same menu does the showing, anchored on the
                // clicked view.
                MenuPopupHelper helper = new MenuPopupHelper(contextThemeWrapper, (androidx.appcompat.view.menu.MenuBuilder) popupMenu.getMenu(), view);
                // A newly created helper has not shown a popup yet, so this branch normally
                // reaches show.
                if (!helper.isShowing()) {
                    if (view == null) {
                        z = false;
                    } else {
                        helper.show();
                    }
                }
                if (!z) {
                    throw new IllegalStateException("MenuPopupHelper cannot be used without an anchor");
                }
                return;
        }
    }
}
