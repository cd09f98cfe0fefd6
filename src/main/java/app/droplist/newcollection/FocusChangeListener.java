/*
 * Handles focus changes for one of two screens, chosen by kind: kind 0 drives a
 * NewDroplistCollectionDialog and every other value drives a DirectoryStoreListFragment. The
 * fragment passed in must match its kind, or the cast throws ClassCastException. For the dialog,
 * losing focus validates the name field and gaining focus clears the chip adapter's selection. For
 * the directory screen, the focus flag is stored on the fragment. That flag then sets, in order,
 * the header views' visibility, the header colour and the search bar background.
 */
package app.droplist.newcollection;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.ixdabex.honeyandroid.R;
import com.ixdabex.honeyandroid.ui.store.directory.DirectoryStoreListFragment;


import kotlin.jvm.internal.Intrinsics;

import kotlin.collections.CollectionsKt;
import logging.Logger2;

import app.databinding.SearchScreenBinding;

import droplist.VariantChipAdapter;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class FocusChangeListener implements View.OnFocusChangeListener {
    /**
     * Selects the branch in onFocusChange: 0 for the collection dialog, anything else for the
     * directory list.
     */
    public final int kind;
    /**
     * Held as a plain Fragment and cast in each branch, so its runtime type must fit kind.
     */
    public final Fragment fragment;

    public FocusChangeListener(int i, Fragment fragment) {
        this.kind = i;
        this.fragment = fragment;
    }

    @Override
    public final void onFocusChange(View view, boolean z) {
        int i;
        switch (this.kind) {
            case 0:
                NewDroplistCollectionDialog newDroplistCollectionDialog = (NewDroplistCollectionDialog) this.fragment;
                int i2 = NewDroplistCollectionDialog.DEFAULT_SLOT;
                Intrinsics.checkNotNullParameter(newDroplistCollectionDialog, "this$0");
                // On focus loss only the search input has a validator; for any other view id the
                // method only logs it.
                if (!z) {
                    if (view.getId() == newDroplistCollectionDialog.getBinding().searchInput.getId()) {
                        newDroplistCollectionDialog.getViewModel().validateName();
                        return;
                    }
                    Logger2.log("Validation function doesn't exist for " + view.getId());
                    return;
                }
                // On focus gain, an adapter that was never assigned throws
                // UninitializedPropertyAccessException here.
                VariantChipAdapter variantChipAdapter = newDroplistCollectionDialog.adapter;
                if (variantChipAdapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("adapter");
                    throw null;
                }
                List list2 = variantChipAdapter.items;
                Iterable iterable = (Iterable) list2;
                // Copies the items into a new list sized to the item count (10 only if the items
                // are not a Collection) and casts each to String, so a non-String item throws
                // ClassCastException before anything is cleared.
                ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
                Iterator it2 = iterable.iterator();
                while (it2.hasNext()) {
                    arrayList.add((String) it2.next());
                }
                // The list is cleared and refilled with the same items in the same order, and the
                // selection is dropped. For example, chips [S, M, L] with M selected become [S, M,
                // L] with none selected.
                list2.clear();
                variantChipAdapter.selected = null;
                list2.addAll(arrayList);
                // Redraws every chip so the cleared selection becomes visible.
                variantChipAdapter.notifyDataSetChanged();
                return;
            default:
                DirectoryStoreListFragment directoryStoreListFragment = (DirectoryStoreListFragment) this.fragment;
                int i3 = DirectoryStoreListFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(directoryStoreListFragment, "this$0");
                // Stored first, because every later step reads searchFocused from the fragment
                // rather than z.
                directoryStoreListFragment.searchFocused = z;
                SearchScreenBinding searchScreenBinding = directoryStoreListFragment.binding;
                // The binding is read three times, and a missing binding at any read throws
                // UninitializedPropertyAccessException. At the second or third read, view changes
                // made before it stay applied.
                if (searchScreenBinding != null) {
                    View view3 = searchScreenBinding.headerFilters;
                    Intrinsics.checkNotNullExpressionValue(view3, "binding.headerFilters");
                    int i4 = 0;
                    // 8 is View.GONE and 0 is View.VISIBLE, so while the search is focused the
                    // filters disappear and take no space.
                    if (directoryStoreListFragment.searchFocused) {
                        i = 8;
                    } else {
                        i = 0;
                    }
                    view3.setVisibility(i);
                    SearchScreenBinding searchScreenBinding2 = directoryStoreListFragment.binding;
                    if (searchScreenBinding2 != null) {
                        View view5 = searchScreenBinding2.directoryHeaderImage;
                        Intrinsics.checkNotNullExpressionValue(view5, "binding.directoryHeaderImage");
                        // i4 starts at 0, so the header image stays visible unless the search is
                        // focused.
                        if (directoryStoreListFragment.searchFocused) {
                            i4 = 8;
                        }
                        view5.setVisibility(i4);
                        // A focused search gets the fixed grey header; otherwise the colour is
                        // read back from the view model, and the Integer passed on is null if
                        // headerColor holds no value yet.
                        if (directoryStoreListFragment.searchFocused) {
                            directoryStoreListFragment.updateHeaderColor(R.color.grey000);
                        } else {
                            directoryStoreListFragment.updateHeaderColor((Integer) directoryStoreListFragment.getViewModel().headerColor.getValue());
                        }
                        boolean z2 = directoryStoreListFragment.searchFocused;
                        Context context = directoryStoreListFragment.getContext();
                        // With no attached context, the search bar background is left as it was
                        // and the method returns.
                        if (context != null) {
                            // i is reused here as a drawable resource id rather than a visibility
                            // flag.
                            if (z2) {
                                i = R.drawable.search_background_vector;
                            } else {
                                i = R.drawable.search_white_background;
                            }
                            Resources resources = context.getResources();
                            Context themeContext = directoryStoreListFragment.getContext();
                            // Without a context the drawable is resolved with a null
                            // theme.
                            Resources.Theme theme = null;
                            if (themeContext != null) {
                                theme = themeContext.getTheme();
                            }
                                                        // ResourcesCompat.getDrawable resolves the drawable
                                                        // against the theme, which is null if the context is
                                                        // gone by this second read.
                                                        Drawable drawable = androidx.core.content.res.ResourcesCompat.getDrawable(resources, i, theme);
                            SearchScreenBinding searchScreenBinding3 = directoryStoreListFragment.binding;
                            if (searchScreenBinding3 != null) {
                                searchScreenBinding3.searchBar.setBackground(drawable);
                                return;
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                        }
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
        }
    }
}
