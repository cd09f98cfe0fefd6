/*
 * Renders FlagHolder items in a RecyclerView styled from a MenuList style resource, with a hidden
 * no-results text beside it inside a padded RelativeLayout. applyStyle reads the style values into
 * fields and builds the container, list and no-results view. If items are already set, it also
 * hands them to updateAdapter. updateAdapter creates the SelectionListAdapter once, copying the
 * style fields into it, and afterwards only swaps its item lists. The adapter's items and
 * filteredItems lists are what selectItem marks and refreshes.
 */
package com.paypal.uicomponents;

import android.content.Context;
import android.content.res.TypedArray;
import app.format.DensityUtils;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.annotation.StyleRes;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixdabex.honeyandroid.R;

import java.util.List;

import app.ui.DropDownTextView;
import app.ui.FlagHolder;

@SuppressWarnings("Deprecation")
public final class MenuList extends LinearLayout implements SelectionListAdapter.ItemClickListener, SelectionListAdapter.SelectionView {
    public RelativeLayout container;


    public TypedArray styleAttrs;
    public int backgroundColor;
    public int borderColor;
    public int topSpace;
    public int bottomSpace;
    public int listType;
    public int selectedTextStyle;
    public int itemTextStyle;
    public int secondaryTextStyle;
    public int noResultsTextStyle;
    public int checkTint;
    public int checkIcon;
    public int checkColor;
    public SelectionListAdapter adapter;
    /**
     * Null until setItems or updateAdapter receives a list. While it is null no adapter exists,
     * and setListType only stores the type.
     */
    public List<FlagHolder> items = null;
    public RecyclerView recyclerView;
    public DropDownTextView noResultsView;


    public MenuList(
            @NonNull Context context,
            @StyleRes int styleType) {
        super(context, null, styleType);
        applyStyle(styleType);
    }


    @NonNull
    @Deprecated
    public RecyclerView getListView() {
        return recyclerView;
    }

    @NonNull
    public SelectionListAdapter getMenuListAdapter() {
        return adapter;
    }

    @NonNull
    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    @Nullable
    public String getSelectedItemString() {
        @Nullable
        String selectedItem = null;

        // This reads the adapter, so items must have been set before it is called.
        for (FlagHolder item : adapter.filteredItems) {
            if (item.selected) {
                break;
            }
        }
        return selectedItem;
    }

    public void setItems(@NonNull List<FlagHolder> items) {
        // A null list is ignored, so the previous items and adapter stay.
        if (items != null) {
            this.items = items;
            updateAdapter(listType, items);
        }
    }

    public void setListType(int listType) {
        // A type of 0 is ignored. updateAdapter passes the type to the adapter only when it
        // creates the adapter; afterwards the type is only stored in this field.
        if (listType != 0) {
            this.listType = listType;
            updateAdapter(listType, items);
        }
    }

    /**
     * Add no results found text.
     *
     * @param text - text CharSequence
     */
    public void setNoResultText(@Nullable CharSequence text) {
        // Replaces the default no-results string set in applyStyle without changing the view's
        // visibility.
        if (this.noResultsView != null) {
            this.noResultsView.setText(text);
        }
    }

    public void setNoResultText(@StringRes int noResultText) {
        if (this.noResultsView != null) {
            this.noResultsView.setText(noResultText);
        }
    }


    public final void selectItem(int position) {
        // Clears the flag on the full item list, then sets it on the entry at position in the
        // filtered list. Position therefore indexes the filtered list and must be within
        // filteredItems, or get throws IndexOutOfBoundsException.
        for (int i = 0; i < adapter.items.size(); i++) {
            FlagHolder model = adapter.items.get(i);
            model.selected = false;
        }
        adapter.filteredItems.get(position).selected = true;
        // refresh runs after the flags change, so the list redraws with the new selection.
        adapter.refresh();
        FlagHolder selectedModel = adapter.filteredItems.get(position);
        // Looks up the first selected item; its title is not passed on
        for (FlagHolder item : adapter.filteredItems) {
            if (item.selected) {
                break;
            }
        }
        setSelectedItemTitle(null);
    }

    public void setOnClickListener(@NonNull MenuClickListener listener) {
    }

    public void setOnItemClickListener(@NonNull MenuItemClickListener listener) {
    }


    public void setStyle(@StyleRes int style) {

        if (style != 0) {
            // Remove all added views, apply new style and update the items in list
            removeAllViews();
            applyStyle(style);
        }
    }

    /**
     * style serves as both the default style attribute and the default style resource. The numeric
     * indexes are positions in R.styleable.MenuList.
     */
    public final void applyStyle(@StyleRes int style) {

        // Runs from the constructor and from setStyle, and builds new child views on every call.
        // This is why setStyle removes the old views first, while the constructor starts with
        // none.
        styleAttrs = getContext().obtainStyledAttributes(null, R.styleable.MenuList, style, style);

        // Each value falls back to a theme attribute or a fixed resource when the style does not
        // set it.
        backgroundColor = styleAttrs.getColor(
                0,
                DensityUtils.resolveColor(getContext(), R.attr.ui_color_white)
        );

        borderColor = styleAttrs.getColor(
                4,
                DensityUtils.resolveColor(getContext(), R.attr.ui_color_grey_200)
        );

        topSpace = styleAttrs.getDimensionPixelSize(8,
                DensityUtils.resolveDimensionPixelSize(getContext(), R.attr.ui_selection_menu_background_space_top)
        );

        bottomSpace = styleAttrs.getDimensionPixelSize(7,
                DensityUtils.resolveDimensionPixelSize(getContext(), R.attr.ui_selection_menu_background_space_bottom)
        );

        // The list type defaults to 1 when the style does not set it.
        listType = styleAttrs.getInt(11, 1);
        selectedTextStyle = styleAttrs.getResourceId(
                1,
                R.style.UiBody_Strong
        );
        itemTextStyle = styleAttrs.getResourceId(
                2,
                R.style.UiBody
        );

        secondaryTextStyle = styleAttrs.getResourceId(
                9,
                R.style.UiBody
        );

        noResultsTextStyle = styleAttrs.getResourceId(
                3,
                R.style.UiCaption
        );

        // checkTint is later given to the adapter as textColor, and checkColor as checkTintColor.
        checkTint = styleAttrs.getColor(10,
                DensityUtils.resolveColor(getContext(), R.attr.ui_color_grey_600)
        );

        checkIcon = styleAttrs.getResourceId(
                5,
                R.drawable.ui_check_alt
        );

        checkColor = styleAttrs.getColor(6,
                DensityUtils.resolveColor(getContext(), R.attr.ui_color_blue_600)
        );


        // Add container
        Context context = getContext();
        container = new RelativeLayout(context);
        LayoutParams containerParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        container.setLayoutParams(containerParams);
        // Top and bottom space become the container's vertical padding, so they surround both the
        // list and the no-results text.
        container.setPaddingRelative(0, topSpace, 0, bottomSpace);

        // Add listview
        recyclerView = new RecyclerView(getContext(), null);
        LayoutParams recyclerViewParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        recyclerView.setLayoutParams(recyclerViewParams);
        // This tells RecyclerView that changes in the adapter's content do not change the view's
        // own size, so item updates need not re-measure it.
        recyclerView.setHasFixedSize(true);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);

        // Add No results found text
        Context listContext = getContext();

        noResultsView = new DropDownTextView(listContext);
        noResultsView.setText(R.string.ui_no_results_found);
        // The view starts hidden, with only its default string and text style set here.
        noResultsView.setVisibility(GONE);
        noResultsView.setTextAppearance(noResultsTextStyle);

        // getDimension returns pixels as a float, which is truncated here to an int start padding;
        // the other sides get 0.
        noResultsView.setPadding((int) getResources().getDimension(R.dimen.ui_padding_17dp), 0, 0, 0);


        // On a restyle the items are kept, and updateAdapter attaches the existing adapter to the
        // new RecyclerView.
        if (items != null) {
            updateAdapter(listType, items);
        }

        // In the RelativeLayout the list is added after the no-results text, so the list draws on
        // top wherever they overlap.
        container.addView(noResultsView);
        container.addView(recyclerView);

        addView(container);
        // Recycled here; styleAttrs is not valid after applyStyle returns.
        styleAttrs.recycle();
    }

    public final void updateAdapter(int listType, @NonNull List<FlagHolder> items) {
        if (items != null) {
            this.items = items;
            this.listType = listType;

            // The adapter is created only once, with the style values current at that moment. A
            // later setStyle updates the fields here but not the existing adapter.
            if (adapter == null) {

                adapter = new SelectionListAdapter(getContext(), this.items, listType);
                adapter.normalColor = backgroundColor;
                adapter.refresh();
                adapter.pressedColor = borderColor;
                adapter.refresh();
                adapter.unselectedTextStyle = itemTextStyle;
                adapter.refresh();
                adapter.captionStyle = secondaryTextStyle;
                adapter.refresh();
                adapter.selectedTextStyle = selectedTextStyle;
                adapter.refresh();
                adapter.textColor = checkTint;

                adapter.refresh();
                adapter.checkIconResId = checkIcon;
                adapter.refresh();
                adapter.checkTintColor = checkColor;
                adapter.refresh();
                // The adapter reports item clicks and selection back to this MenuList.
                adapter.itemClickListener = this;
                adapter.selectionView = this;
                recyclerView.setAdapter(adapter);
            } else {
                // Both lists now point to the same new list, so any filter previously held in
                // filteredItems is dropped.
                adapter.items = items;
                adapter.filteredItems = items;
                adapter.refresh();
                // Needed after a restyle, when recyclerView is a new view with no adapter yet.
                if (recyclerView.getAdapter() != adapter) {
                    recyclerView.setAdapter(adapter);
                }
            }
        }
    }

    private void setSelectedItemTitle(@Nullable String title) {
    }


    public interface MenuClickListener {
    }

    public interface MenuItemClickListener {
    }

}
