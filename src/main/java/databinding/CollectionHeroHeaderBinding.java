package databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.listitems.TitledTextItem;
import com.ixdabex.honeyandroid.R;

/**
 * Binding of collection_hero_header: the hero header of a collection.
 */
public class CollectionHeroHeaderBinding extends ViewDataBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.subtitle_view, 1);
    }

    public final TextView subtitleView;
    public TitledTextItem viewModel;
    private long mDirtyFlags = -1L;

    public CollectionHeroHeaderBinding(View root, DataBindingComponent bindingComponent) {
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private CollectionHeroHeaderBinding(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.subtitleView = (TextView) bindings[1];
        root.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    public static CollectionHeroHeaderBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return (CollectionHeroHeaderBinding) ViewDataBinding.inflateInternal(inflater, R.layout.collection_hero_header, parent, attachToParent, null);
    }

    public TitledTextItem getViewModel() {
        return viewModel;
    }

    public void setViewModel(TitledTextItem viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public boolean setVariable(Object value) {
        setViewModel((TitledTextItem) value);
        return true;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
