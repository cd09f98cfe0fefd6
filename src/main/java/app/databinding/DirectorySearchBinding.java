/*
 * Binds the store-directory search screen to a DirectoryStoreListViewModel. Five LiveData values
 * from the model drive the back icon, title, empty text, search text and search hint. The filter
 * bar included inside the toolbar has its own nested binding. Each LiveData sits in an observable
 * slot whose change sets one dirty bit, while setViewModel sets 0x40 and invalidateAll sets 0x80.
 * executeBindings re-reads a LiveData when its own bit, the model bit or the full bit is set, then
 * applies views under the same masks. Text typed into the query field flows back into the model
 * through mSearchTextWatcher, so the search text is two-way.
 */
package app.databinding;

import androidx.databinding.adapters.TextViewBindingAdapter;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.ixdabex.honeyandroid.R;

import app.ralmeto.DirectoryStoreListViewModel;
import app.ui.common2.StringResourceModel;
import app.ui.common2.ViewBindings;

public final class DirectorySearchBinding extends SearchScreenBinding
{
    /**
     * Thirteen binding slots; the view in slot 5 includes the filter bar layout, whose binding is
     * stored in slot 6.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views with ids but no binding expressions are mapped to slots 7 to 12, so mapBindings
     * returns them too.
     */
    public static final SparseIntArray sViewsWithIds;
    /**
     * Bits 0x1 to 0x20 mirror observable slots 0 to 5, 0x40 marks a new view model and 0x80 a full
     * refresh.
     */
    public long mDirtyFlags;
    /**
     * Inverse listener for the query field; it is created once in the constructor and attached
     * during a full refresh.
     */
    public final InverseBindingListener mSearchTextWatcher;
    
    static {
        (sIncludes = new ViewDataBinding.IncludedLayouts(13)).setIncludes(5, new int[] { 6 }, new int[] { R.layout.filter_bar }, new String[] { "filter_bar" });
        (sViewsWithIds = new SparseIntArray()).put(R.id.app_bar_layout, 7);
        DirectorySearchBinding.sViewsWithIds.put(R.id.header_container, 8);
        DirectorySearchBinding.sViewsWithIds.put(com.appsflyer.R.id.search_bar, 9);
        DirectorySearchBinding.sViewsWithIds.put(R.id.search_overlay_cancel_button, 10);
        DirectorySearchBinding.sViewsWithIds.put(R.id.header_filters, 11);
        DirectorySearchBinding.sViewsWithIds.put(R.id.directory_store_list, 12);
    }
    
    public DirectorySearchBinding(final View view, final DataBindingComponent bindingComponent) {
        this(view, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, view, 13, DirectorySearchBinding.sIncludes, DirectorySearchBinding.sViewsWithIds));
    }
    
    private DirectorySearchBinding(final View view, final DataBindingComponent bindingComponent, final Object[] array) {
        // Slot 1 is the query field, 2 the back button, 5 the toolbar, 6 the nested filter bar
        // binding, 12 the store list and 0 the root.
        super(bindingComponent, view, (ImageView)array[2], (TextView)array[4], (CoordinatorLayout)array[0], (TextView)array[3], (RecyclerView)array[12], (RecyclerBinding6)array[6], (Toolbar)array[5], (LinearLayout)array[8], (LinearLayout)array[11], (RelativeLayout)array[9], (ImageButton)array[10], (EditText)array[1]);
        // Pushes the edited search text back into the view model
        this.mSearchTextWatcher = new InverseBindingListener() {
            @Override
            public final void onChange() {
                final DirectorySearchBinding binding = DirectorySearchBinding.this;
                // Writes the typed text into storeSearchQuery. The forward binding then calls
                // TextViewBindingAdapter.setText, which skips unchanged text, so the round trip
                // does not loop.
                final String query = TextViewBindingAdapter.getTextString(binding.queryInput);
                final DirectoryStoreListViewModel viewModel = binding.viewModel;
                // With no view model or no query LiveData, the typed text is not recorded.
                if (viewModel != null) {
                    final MutableLiveData<String> storeSearchQuery = viewModel.getStoreSearchQuery();
                    if (storeSearchQuery != null) {
                        storeSearchQuery.setValue(query);
                    }
                }
            }
        };
        this.mDirtyFlags = -1L;
        final AppBarLayout appBarLayout = (AppBarLayout)array[7];
        this.backButton.setTag((Object)null);
        this.titleView.setTag((Object)null);
        this.rootLayout.setTag((Object)null);
        this.emptyView.setTag((Object)null);
        final ViewDataBinding toolbarBinding = this.toolbarBinding;
        if (toolbarBinding != null) {
            // Linking the nested binding to this one routes its rebind requests through this
            // binding.
            toolbarBinding.mContainingBinding = this;
        }
        this.toolbar.setTag((Object)null);
        this.queryInput.setTag((Object)null);
        view.setTag(R.id.dataBinding, (Object)this);
        this.invalidateAll();
    }
    
    /**
     * The nested filter bar binding gets the same lifecycle owner as this one.
     */
    @Override
    public final void setLifecycleOwner(final androidx.lifecycle.LifecycleOwner owner) {
        super.setLifecycleOwner(owner);
        this.toolbarBinding.setLifecycleOwner(owner);
    }
    
    /**
     * Slot 0 is the page icon, 1 the page title, 2 the search hint, 3 the page description, 4 the
     * nested binding and 5 the search query. Only field id 0, a whole-object change, sets the
     * matching bit and requests a rebind.
     */
    @Override
    public final boolean onFieldChange(final int n, final Object o, final int n2) {
        switch (n) {
            default: {
                return false;
            }
            case 5: {
                final MutableLiveData queryData = (MutableLiveData)o;
                if (n2 != 0) {
                    return false;
                }
                synchronized (this) {
                    this.mDirtyFlags |= 0x20L;
                    return true;
                }
            }
            case 4: {
                final RecyclerBinding6 recyclerBinding6 = (RecyclerBinding6)o;
                if (n2 != 0) {
                    return false;
                }
                synchronized (this) {
                    this.mDirtyFlags |= 0x10L;
                    return true;
                }
            }
            case 3: {
                final LiveData liveData = (LiveData)o;
                if (n2 != 0) {
                    return false;
                }
                synchronized (this) {
                    this.mDirtyFlags |= 0x8L;
                    return true;
                }
            }
            case 2: {
                final LiveData liveData2 = (LiveData)o;
                if (n2 != 0) {
                    return false;
                }
                synchronized (this) {
                    this.mDirtyFlags |= 0x4L;
                    return true;
                }
            }
            case 1: {
                final LiveData liveData3 = (LiveData)o;
                if (n2 != 0) {
                    return false;
                }
                synchronized (this) {
                    this.mDirtyFlags |= 0x2L;
                    return true;
                }
            }
            case 0: {
                final LiveData liveData4 = (LiveData)o;
                if (n2 != 0) {
                    return false;
                }
                synchronized (this) {
                    this.mDirtyFlags |= 0x1L;
                    return true;
                }
            }
        }
    }
    
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        // Pending work in the nested binding also counts, since executeBindings runs it at the
        // end.
        if (this.toolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Only bit 0x80 is set, but every mask in executeBindings contains it, so all values
            // are recomputed. The nested binding is invalidated separately.
            this.mDirtyFlags = 128L;
        }
        this.toolbarBinding.invalidateAll();
        this.requestRebind();
    }
    
    @Override
    public final boolean setVariable(final Object o) {
        // Any variable is taken as the view model, and a value of another type fails the cast.
        this.setViewModel((DirectoryStoreListViewModel)o);
        return true;
    }
    
    @Override
    public final void setViewModel(final DirectoryStoreListViewModel viewModel) {
        // The model itself is not registered for changes; only its LiveData values are, during
        // executeBindings.
        this.viewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 0x40L;
        }
        this.notifyPropertyChanged(59);
        this.requestRebind();
    }
    
    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The bits are read and cleared under the lock, so changes that arrive mid-pass
            // schedule another pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final DirectoryStoreListViewModel viewModel = this.viewModel;
        int iconResId;
        StringResourceModel model2;
        String s;
        StringResourceModel model;
        StringResourceModel model3;
        // Mask 0xEF covers every bit except 0x10, because a change in the nested binding needs no
        // work here beyond its own run at the end.
        if ((0xEFL & dirtyFlags) != 0L) {
            if ((dirtyFlags & 0xC1L) != 0x0L) {
                LiveData c = null;
                if (viewModel != null) {
                    c = viewModel.getPageIconResId();
                }
                // Re-registering on each pass moves slot 0's observer to the current model's
                // LiveData, or drops it when the model is null. A null value unboxes to 0.
                this.updateLiveDataRegistration(0, c);
                iconResId = ViewDataBinding.safeUnbox((c != null) ? (Integer)c.getValue() : null);
            }
            else {
                iconResId = 0;
            }
            if ((dirtyFlags & 0xC2L) != 0x0L) {
                LiveData c2 = null;
                if (viewModel != null) {
                    c2 = viewModel.getPageTitle();
                }
                this.updateLiveDataRegistration(1, c2);
                if (c2 != null) {
                    model = (StringResourceModel)c2.getValue();
                }
                else {
                    model = null;
                }
            }
            else {
                model = null;
            }
            if ((dirtyFlags & 0xC4L) != 0x0L) {
                LiveData c3 = null;
                if (viewModel != null) {
                    c3 = viewModel.getSearchBarHint();
                }
                this.updateLiveDataRegistration(2, c3);
                if (c3 != null) {
                    model2 = (StringResourceModel)c3.getValue();
                }
                else {
                    model2 = null;
                }
            }
            else {
                model2 = null;
            }
            if ((dirtyFlags & 0xC8L) != 0x0L) {
                LiveData c4 = null;
                if (viewModel != null) {
                    c4 = viewModel.getPageDescription();
                }
                this.updateLiveDataRegistration(3, c4);
                if (c4 != null) {
                    model3 = (StringResourceModel)c4.getValue();
                }
                else {
                    model3 = null;
                }
            }
            else {
                model3 = null;
            }
            // Mask 0xE0 is the query bit 0x20 plus the model and full bits; the same pattern gives
            // 0xC1, 0xC2, 0xC4 and 0xC8 for the other four LiveData values.
            if ((dirtyFlags & 0xE0L) != 0x0L) {
                LiveData c5 = null;
                if (viewModel != null) {
                    c5 = viewModel.getStoreSearchQuery();
                }
                this.updateLiveDataRegistration(5, c5);
                if (c5 != null) {
                    s = (String)c5.getValue();
                }
                else {
                    s = null;
                }
            }
            else {
                s = null;
            }
        }
        else {
            model = null;
            iconResId = 0;
            s = null;
            model2 = null;
            model3 = null;
        }
        if ((dirtyFlags & 0xC1L) != 0x0L) {
            // A missing model or value passes resource id 0.
            ViewBindings.bindImageResource(this.backButton, iconResId);
        }
        if ((dirtyFlags & 0xC8L) != 0x0L) {
            // The title view shows the page description, and the empty view below shows the page
            // title.
            ViewBindings.bindStringModel((TextView)this.titleView, model3);
        }
        if ((dirtyFlags & 0xC2L) != 0x0L) {
            ViewBindings.bindStringModel((TextView)this.emptyView, model);
        }
        if ((dirtyFlags & 0xE0L) != 0x0L) {
            // setText leaves the field alone when the text is unchanged, so binding back the
            // user's own typing has no effect.
            TextViewBindingAdapter.setText(this.queryInput, s);
        }
        if ((dirtyFlags & 0xC4L) != 0x0L) {
            final EditText queryInput = this.queryInput;
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(queryInput, "editText");
            // Hints resolve in this order: no model gives an empty hint, and literal text wins.
            // Otherwise the resource is formatted with param1 and param2, with param1 alone, with
            // the string of paramResourceId, or with no argument.
            if (model2 == null) {
                queryInput.setHint((CharSequence)"");
            }
            else {
                final String text = model2.getText();
                if (text != null) {
                    ViewBindings.bindHint(queryInput, model2, text);
                }
                else {
                    final String param1 = model2.getParam1();
                    final int resourceId = model2.getResourceId();
                    final String param2;
                    // param2 is only checked when param1 is present, so a model with only param2
                    // takes a later branch.
                    if (param1 != null && (param2 = model2.getParam2()) != null) {
                        final String string = queryInput.getContext().getResources().getString(resourceId, new Object[] { param1, param2 });
                        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(string, "editText.context.resourc\u2026.param2\n                )");
                        ViewBindings.bindHint(queryInput, model2, string);
                    }
                    else if (param1 != null) {
                        final String string2 = queryInput.getContext().getResources().getString(resourceId, new Object[] { param1 });
                        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(string2, "editText.context.resourc\u2026.param1\n                )");
                        ViewBindings.bindHint(queryInput, model2, string2);
                    }
                    else {
                        // The parameter resource is resolved to text first and then passed as the
                        // single format argument of resourceId.
                        final Integer paramResourceId = model2.getParamResourceId();
                        if (paramResourceId != null) {
                            final String string3 = queryInput.getContext().getResources().getString((int)paramResourceId);
                            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(string3, "editText.context.resourc\u2026ng(model.paramResourceId)");
                            final String string4 = queryInput.getContext().getResources().getString(resourceId, new Object[] { string3 });
                            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(string4, "editText.context.resourc\u2026esourceId, paramResource)");
                            ViewBindings.bindHint(queryInput, model2, string4);
                        }
                        else {
                            final String string5 = queryInput.getContext().getResources().getString(resourceId);
                            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(string5, "editText.context.resourc\u2026tString(model.resourceId)");
                            ViewBindings.bindHint(queryInput, model2, string5);
                        }
                    }
                }
            }
        }
        if ((dirtyFlags & 0x80L) != 0x0L) {
            // The watcher is attached only on a full refresh, which the constructor triggers, so
            // it is in place from the first pass.
            TextViewBindingAdapter.setTextWatcher(this.queryInput, this.mSearchTextWatcher);
        }
        // Runs any pending bindings of the nested filter bar after this binding's own views are
        // set.
        this.toolbarBinding.executeBindingsInternal();
    }
}
