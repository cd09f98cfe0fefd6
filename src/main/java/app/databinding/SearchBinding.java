/*
 * Declares the global search screen's views: a search EditText, a cancel ImageButton and a results
 * RecyclerView. It has a GlobalSearchViewModel field set through setViewModel and is inflated from
 * global_search_fragment.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.ixdabex.honeyandroid.R;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.search2.GlobalSearchViewModel;

public abstract class SearchBinding extends ViewDataBinding {
    public abstract void setViewModel(GlobalSearchViewModel viewModel);
    public static final int NO_VIEW_ID = 0;

    public final ImageButton cancelButton;
    public final EditText searchBar;
    public final RecyclerView searchRecyclerView;

    public GlobalSearchViewModel viewModel;

    /**
     * Views bind by position, in the order cancel button, search bar, results list.
     */
    public SearchBinding(Object component, View root,
                         ImageButton cancelButton, EditText searchBar, RecyclerView searchRecyclerView) {
        super(1, root, component);
        this.cancelButton = cancelButton;
        this.searchBar = searchBar;
        this.searchRecyclerView = searchRecyclerView;
    }

    public static SearchBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return (SearchBinding) inflateInternal(inflater, R.layout.global_search_fragment, parent, attachToParent, null);
    }
}
