/*
 * Declares the fields for a list screen made of a LoadingView and a RecyclerView. It is bound to a
 * DroplistSharedViewModel through the abstract setViewModel and inflated from
 * droplist_collection_fragment.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.ixdabex.honeyandroid.R;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixdabex.honeyandroid.ui.components.loading.LoadingView;

import droplist.DroplistSharedViewModel;

public abstract class LoadingListBinding extends ViewDataBinding {
    public abstract void setViewModel(DroplistSharedViewModel viewModel);
    public static final int NO_VIEW_ID = 0;
    public final LoadingView loadingView;
    public final RecyclerView listRecyclerView;

    public DroplistSharedViewModel viewModel;

    public LoadingListBinding(Object component, View root,
        LoadingView loadingView, RecyclerView listRecyclerView) {
        super(1, root, component);
        this.loadingView = loadingView;
        this.listRecyclerView = listRecyclerView;
    }

    public static LoadingListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passes a null component and casts the result to LoadingListBinding. The cast fails if
        // that layout maps to another binding class.
        return (LoadingListBinding) inflateInternal(inflater, R.layout.droplist_collection_fragment, parent, attachToParent, null);
    }
}
