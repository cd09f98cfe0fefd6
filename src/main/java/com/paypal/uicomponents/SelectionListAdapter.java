/*
 * Backs a RecyclerView list of selectable FlagHolder entries and makes it filterable. The
 * constructor keeps the caller's list as the source and builds a separate working copy;
 * getItemCount and onBindViewHolder read only the working copy. SelectionFilter builds a new list
 * from the source, and publishResults swaps it in after diffing old against new, so the adapter
 * gets fine-grained change notifications rather than a full refresh. Each row's tick mark, text
 * style and spoken announcement follow the entry's flag, and the list type fixed at construction
 * decides which row views appear. Both itemClickListener and selectionView must be MenuList
 * instances before rows are clicked or results are published.
 */
package com.paypal.uicomponents;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityManager;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.AdapterListUpdateCallback;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.ixdabex.honeyandroid.R;

import androidx.core.util.ObjectsCompat;

import app.perf.log.AnalyticsContext;

import app.graphql.StringFormatter;

import app.ui.FlagHolder;

import app.format.DensityUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

public final class SelectionListAdapter extends RecyclerView.Adapter implements Filterable {
    /**
     * List type fixed at construction; onBindViewHolder accepts only 1, 2 or 3 and throws for any
     * other value at the first bind, not here.
     */
    public final int context;
    public final Context context11;
    /**
     * Working copy the adapter displays; publishResults replaces it wholesale, so adapter
     * positions index this list and not items.
     */
    public List<FlagHolder> itemsCopy;
    /**
     * Source list kept by reference, not copied, so later changes the caller makes to it appear at
     * the next filter run but not on screen before that.
     */
    public List<FlagHolder> items;
    public SelectionFilter filter;
    public ItemClickListener itemClickListener;
    public SelectionView selectionView;
    /**
     * Fill for the highlighted states of each row's background; normalBackgroundColor fills all
     * other states.
     */
    public int selectedBackgroundColor;
    /**
     * Color used to tint the tick mark on every bind.
     */
    public int typedArray;
    public int normalBackgroundColor;
    public int itemtextColor;
    public int tickMarkIcon;
    public int selectedTextAppearance;
    public int unselectedTextAppearance;
    public int subheadlineTextAppearance;

    /**
     * Copying the list lets the working copy diverge from the source under filtering; an empty
     * list gives zero rows until a filter publishes.
     */
    public SelectionListAdapter(Context context, List<FlagHolder> list, int i) {
        this.context11 = context;
        this.items = list;
        this.itemsCopy = new ArrayList<>(list);
        this.context = i;
    }

    @Override
    public final int getItemCount() {
        return this.itemsCopy.size();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Passing false leaves attaching to RecyclerView, which adds the row itself.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.ui_selection_list_items, viewGroup, false);
        return new ItemViewHolder(view);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        ItemViewHolder itemViewHolder = (ItemViewHolder) viewHolder;
        Object item = itemsCopy.get(i);
        // Tagging the row view with its entry lets code holding only the view recover the item.
        itemViewHolder.itemView.setTag(item);
        SelectionListAdapter selectionListAdapter = SelectionListAdapter.this;
        boolean selected = selectionListAdapter.itemsCopy.get(i).flag;
        Context context = context11;
        AppCompatImageView appCompatImageView = itemViewHolder.tickMarkView;
        AppCompatTextView appCompatTextView = itemViewHolder.headlineTextView;
        // Selected rows show the tick mark and the selected text style, and send an announcement
        // on every bind, so scrolling a selected row back into view announces it again.
        if (selected) {
            appCompatImageView.setVisibility(0);
            appCompatTextView.setTextAppearance(selectionListAdapter.selectedTextAppearance);
            String string = context.getResources().getString(R.string.menu_list_accessibility_string_selected);
            selectionListAdapter.itemsCopy.get(i).getClass();
            String announcement = string + (String) null
                    + context.getResources().getString(R.string.menu_list_accessibility_string_from_list);
            // The service lookup and send are wrapped so that any exception from them is swallowed
            // and binding continues.
            try {
                AccessibilityManager accessibilityManager = (AccessibilityManager) context.getSystemService(Context.ACCESSIBILITY_SERVICE);
                // The announcement is sent only while accessibility is enabled.
                if (accessibilityManager.isEnabled()) {
                    AccessibilityEvent event = AccessibilityEvent.obtain();
                    if (event != null) {
                        event.setEventType(AccessibilityEvent.TYPE_ANNOUNCEMENT);
                        event.getText().add(announcement);
                        accessibilityManager.sendAccessibilityEvent(event);
                    }
                } else {
                    context.getResources().getString(R.string.accessibility_string_off);
                }
            } catch (Exception e) {
                Log.getStackTraceString(e);
            }
        } else {
            // Unselected rows hide the tick mark and remove it from layout.
            appCompatImageView.setVisibility(8);
            appCompatTextView.setTextAppearance(selectionListAdapter.unselectedTextAppearance);
        }
        // Icon, tint and subheadline style are reapplied on every bind because holders are
        // recycled between rows of either state.
        appCompatImageView.setImageResource(selectionListAdapter.tickMarkIcon);
        appCompatImageView.setImageTintList(ColorStateList.valueOf(selectionListAdapter.typedArray));
        AppCompatTextView subheadline = itemViewHolder.subheadlineTextView;
        subheadline.setTextAppearance(selectionListAdapter.subheadlineTextAppearance);
        subheadline.setTextColor(selectionListAdapter.itemtextColor);
        int listType = selectionListAdapter.context;
        AppCompatImageView appCompatImageView2 = itemViewHolder.flagView;
        LinearLayout linearLayout = itemViewHolder.imageFrameLayout;
        // Type 1 shows the headline only: subheadline, flag image and its frame are removed from
        // layout.
        if (listType == 1) {
            selectionListAdapter.itemsCopy.get(i).getClass();
            appCompatTextView.setText(null);
            subheadline.setVisibility(8);
            appCompatImageView2.setVisibility(8);
            linearLayout.setVisibility(8);
        } else if (listType == 2) {
            selectionListAdapter.itemsCopy.get(i).getClass();
            appCompatTextView.setText(null);
            subheadline.setVisibility(8);
            selectionListAdapter.itemsCopy.get(i).getClass();
            selectionListAdapter.itemsCopy.get(i).getClass();
            selectionListAdapter.itemsCopy.get(i).getClass();
            selectionListAdapter.itemsCopy.get(i).getClass();
            appCompatImageView2.setImageBitmap(null);
            selectionListAdapter.itemsCopy.get(i).getClass();
            // Width and height use the same theme size converted to pixels, so the flag is square;
            // requestLayout makes the new size take effect.
            appCompatImageView2.getLayoutParams().width = (int) DensityUtils.toPixels(DensityUtils.resolveDimension(context, R.attr.ui_size_md), context);
            appCompatImageView2.getLayoutParams().height = (int) DensityUtils.toPixels(DensityUtils.resolveDimension(context, R.attr.ui_size_md), context);
            appCompatImageView2.requestLayout();
        } else if (listType == 3) {
            selectionListAdapter.itemsCopy.get(i).getClass();
            appCompatTextView.setText(null);
            selectionListAdapter.itemsCopy.get(i).getClass();
            subheadline.setText(null);
            appCompatImageView2.setVisibility(8);
            linearLayout.setVisibility(8);
        } else {
            throw new IllegalStateException(StringFormatter.concat("Invalid selection list type : ", listType));
        }
        // A fresh background is built per bind from two plain rectangles, one in the normal and
        // one in the selected color. StateListDrawable uses the first added state set that
        // matches, so the empty set added last acts as the fallback.
        GradientDrawable shapeDrawable = new GradientDrawable();
        shapeDrawable.setShape(GradientDrawable.RECTANGLE);
        shapeDrawable.setColor(selectionListAdapter.normalBackgroundColor);
        GradientDrawable shapeDrawable2 = new GradientDrawable();
        shapeDrawable2.setShape(GradientDrawable.RECTANGLE);
        shapeDrawable2.setColor(selectionListAdapter.selectedBackgroundColor);
        StateListDrawable stateListDrawable = new StateListDrawable();
        int[] states = new int[1];
        states[0] = -16842910;
        stateListDrawable.addState(states, shapeDrawable);
        int[] iArr = new int[]{16842919};
        stateListDrawable.addState(iArr, shapeDrawable2);
        stateListDrawable.addState(new int[]{16842924}, shapeDrawable2);
        states = new int[1];
        states[0] = 16842912;
        stateListDrawable.addState(states, shapeDrawable);
        stateListDrawable.addState(new int[0], shapeDrawable);
        itemViewHolder.itemLayout.setBackground(stateListDrawable);
    }

    @Override
    public final Filter getFilter() {
        // Created lazily once and reused, so every filter request on this adapter goes through the
        // same Filter, which queues successive requests.
        if (filter == null) {
            filter = new SelectionFilter();
        }
        return filter;
    }

    public final class ItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public final AppCompatTextView headlineTextView;
        public final AppCompatImageView tickMarkView;
        public final AppCompatTextView subheadlineTextView;
        public final AppCompatImageView flagView;
        public final LinearLayout imageFrameLayout;
        public final LinearLayout itemLayout;

        /**
         * Looks up the row's child views once per holder and registers the holder as the row's
         * click handler.
         */
        public ItemViewHolder(View view) {
            super(view);
            this.flagView = (AppCompatImageView) view.findViewById(R.id.countryImageView);
            this.headlineTextView = (AppCompatTextView) view.findViewById(R.id.headlineText);
            this.subheadlineTextView = (AppCompatTextView) view.findViewById(R.id.subheadlineText);
            this.tickMarkView = (AppCompatImageView) view.findViewById(R.id.imageViewTickMark);
            this.itemLayout = (LinearLayout) view.findViewById(R.id.item_layout);
            this.imageFrameLayout = (LinearLayout) view.findViewById(R.id.imageLayout);
            view.setOnClickListener(this);
        }

        /**
         * Forwards the clicked row's position to selectItem on the listener, which is cast to
         * MenuList, so any other ItemClickListener type throws ClassCastException and an
         * unassigned one throws NullPointerException.
         */
        @Override
        public final void onClick(View view) {
            int position = c();
            ((MenuList) itemClickListener).selectItem(position);
        }
    }

    /**
     * Declares no methods; the adapter casts its selectionView to MenuList.
     */
    public interface SelectionView {
    }

    /**
     * Declares no methods; clicks cast the listener to MenuList.
     */
    public interface ItemClickListener {
    }

    public final class SelectionFilter extends Filter {
        public final AnalyticsContext initialReference;

        public SelectionFilter() {
            this.initialReference = new AnalyticsContext();
        }

        @Override
        public final FilterResults performFiltering(CharSequence charSequence) {
            FilterResults filterResults = new FilterResults();
            // A null or empty query restores a fresh copy of the full source list, keeping the
            // working copy a distinct object from items.
            if (TextUtils.isEmpty(charSequence)) {
                filterResults.count = items.size();
                filterResults.values = new ArrayList<>(items);
            } else {
                List<FlagHolder> list = items;
                Iterable<FlagHolder> iterable = list;
                // Matches go into a new list handed back through FilterResults.
                ArrayList<FlagHolder> arrayList = new ArrayList<>();
                Iterator<FlagHolder> it = iterable.iterator();
                if (it.hasNext()) {
                    FlagHolder flagHolder = it.next();
                    Locale.getDefault();
                    // the item carries no headline to match against, so filtering fails here
                    throw null;
                }
                filterResults.count = arrayList.size();
                filterResults.values = arrayList;
            }
            return filterResults;
        }

        @Override
        public final void publishResults(CharSequence charSequence, FilterResults filterResults) {
            List values = (List) filterResults.values;
            SelectionListAdapter selectionListAdapter = SelectionListAdapter.this;
            // The diff is computed before the swap because it must compare against the old list
            // the RecyclerView still shows.
            DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(new DiffCallback(selectionListAdapter.itemsCopy, values));
            selectionListAdapter.itemsCopy = values;
            selectionListAdapter.f();
            // AdapterListUpdateCallback turns the diff into insert, remove, move and change
            // notifications on this adapter.
            diffResult.dispatchUpdatesTo(new AdapterListUpdateCallback(selectionListAdapter));
            SelectionView selectionView = selectionListAdapter.selectionView;
            List<FlagHolder> list = selectionListAdapter.itemsCopy;
            MenuList menuList = (MenuList) selectionView;
            menuList.getClass();
            // An empty result shows the MenuList's no-results view; any non-empty result hides it.
            if (list.size() == 0) {
                menuList.noResultsView.setVisibility(0);
            } else {
                menuList.noResultsView.setVisibility(8);
            }
        }

        /**
         * Both checks reduce to equals, so a pair judged to be the same item is also judged
         * unchanged and gets no change notification.
         */
        public final class DiffCallback extends DiffUtil.Callback {
            public final List<FlagHolder> oldItems;
            public final List<FlagHolder> newItems;

            public DiffCallback(List<FlagHolder> list, List<FlagHolder> list2) {
                this.oldItems = list;
                this.newItems = list2;
            }

            @Override
            public final int getOldListSize() {
                return this.oldItems.size();
            }

            @Override
            public final int getNewListSize() {
                return this.newItems.size();
            }

            @Override
            public final boolean areItemsTheSame(int i, int i2) {
                return this.oldItems.get(i).equals(this.newItems.get(i2));
            }

            @Override
            public final boolean areContentsTheSame(int i, int i2) {
                // ObjectsCompat.areEqual also treats two nulls as equal, where areItemsTheSame
                // calls equals on the old entry directly.
                return ObjectsCompat.areEqual(this.oldItems.get(i), this.newItems.get(i2));
            }
        }
    }
}
