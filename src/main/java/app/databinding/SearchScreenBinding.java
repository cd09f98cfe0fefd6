/*
 * Abstract binding for a store list screen inside a CoordinatorLayout. It has a toolbar with a
 * back button, a title and a nested RecyclerBinding6, a search bar with a query input and a clear
 * button, and filter and sort rows. A results RecyclerView and an empty-state text complete the
 * layout. Each view is a public final field set once in the constructor. The subclass implements
 * setViewModel for a DirectoryStoreListViewModel, and inflate creates an instance from a
 * LayoutInflater.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.ixdabex.honeyandroid.R;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.ralmeto.DirectoryStoreListViewModel;

public abstract class SearchScreenBinding extends ViewDataBinding
{
    public static final int NO_ID;
    public final EditText queryInput;
    public final ImageButton clearButton;
    public final RelativeLayout searchBar;
    public final LinearLayout sortLayout;
    public final LinearLayout filterLayout;
    public final Toolbar toolbar;
    /**
     * A nested binding object rather than a view; the views it covers are reached through it, not
     * through fields of this class.
     */
    public final RecyclerBinding6 toolbarBinding;
    public final TextView titleView;
    public final TextView emptyView;
    public final RecyclerView resultsList;
    public final CoordinatorLayout rootLayout;
    public final ImageView backButton;
    public DirectoryStoreListViewModel viewModel;

    static {
        NO_ID = 0;
    }
    
    /**
     * The parameter order does not follow the field order, and several neighbouring parameters
     * share a type (TextView, LinearLayout), so callers must match this exact sequence.
     */
    public SearchScreenBinding(final Object o, final View view, final ImageView backButton, final TextView titleView, final CoordinatorLayout rootLayout, final TextView emptyView, final RecyclerView resultsList, final RecyclerBinding6 toolbarBinding, final Toolbar toolbar, final LinearLayout filterLayout, final LinearLayout sortLayout, final RelativeLayout searchBar, final ImageButton clearButton, final EditText queryInput) {
        super(6, view, o);
        this.backButton = backButton;
        this.titleView = titleView;
        this.rootLayout = rootLayout;
        this.emptyView = emptyView;
        this.resultsList = resultsList;
        this.toolbarBinding = toolbarBinding;
        this.toolbar = toolbar;
        this.filterLayout = filterLayout;
        this.sortLayout = sortLayout;
        this.searchBar = searchBar;
        this.clearButton = clearButton;
        this.queryInput = queryInput;
    }
    
    public abstract void setViewModel(final DirectoryStoreListViewModel p0);

    /**
     * Inflates store_directory_store_list_page through the library's inflateInternal with no
     * binding component, then casts the result. When attachToParent is true, the root is added to
     * parent. The cast throws if that layout yields a binding of another class.
     */
    public static SearchScreenBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return (SearchScreenBinding) inflateInternal(inflater, R.layout.store_directory_store_list_page, parent, attachToParent, null);
    }
}
