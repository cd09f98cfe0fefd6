/*
 * Binds a collection's hero header to four LiveData of a TitledTextItem: the title and subtitle
 * texts, the image loaded from the label value, and the subtitle's visibility from hasSubtitle.
 * Each LiveData is a local field whose change sets bit 1, 2, 4 or 8 of mDirtyFlags. A new view
 * model sets 16 and a full invalidate sets 32. executeBindings rebinds each view only when its own
 * bit or one of those two is set.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import app.listitems.TitledTextItem;
import app.ui.common2.ViewBindings;
import com.ixdabex.honeyandroid.R;
import ui.ImageViewExtKt;

/**
 * Binding of collection_hero_header: the hero header of a collection, its title, its subtitle
 * (shown when there is one) and its image, whose URL the item holds as label.
 */
public class CollectionHeroHeaderBinding extends ViewDataBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.image_view, 1);
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(R.id.subtitle_view, 3);
    }

    public final ImageView imageView;
    public final TextView title;
    public final TextView subtitleView;
    public TitledTextItem viewModel;
    private long mDirtyFlags = -1L;

    public CollectionHeroHeaderBinding(View root, DataBindingComponent bindingComponent) {
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private CollectionHeroHeaderBinding(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        // There are four observable local fields, 0 to 3, one for each LiveData read in
        // executeBindings.
        super(bindingComponent, root, 4);
        this.imageView = (ImageView) bindings[1];
        this.title = (TextView) bindings[2];
        this.subtitleView = (TextView) bindings[3];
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
        synchronized (this) {
            mDirtyFlags |= 16L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(Object value) {
        setViewModel((TitledTextItem) value);
        return true;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        TitledTextItem viewModel = this.viewModel;
        // 49 is 1 + 16 + 32: the title LiveData, a new view model or an invalidate.
        if ((dirtyFlags & 49L) != 0) {
            LiveData<String> title = viewModel != null ? viewModel.getTitle() : null;
            updateLiveDataRegistration(0, title);
            TextViewBindingAdapter.setText(this.title, title != null ? title.getValue() : null);
        }
        // The masks 50, 52 and 56 follow the same pattern with bits 2, 4 and 8. For example, a
        // hasSubtitle change sets bit 8, and only 8 & 56 is non-zero, so only the visibility is
        // rebound.
        if ((dirtyFlags & 50L) != 0) {
            LiveData<String> subtitle = viewModel != null ? viewModel.getSubtitle() : null;
            updateLiveDataRegistration(1, subtitle);
            TextViewBindingAdapter.setText(subtitleView, subtitle != null ? subtitle.getValue() : null);
        }
        if ((dirtyFlags & 52L) != 0) {
            LiveData<String> label = viewModel != null ? viewModel.getLabel() : null;
            updateLiveDataRegistration(2, label);
            // The label value is handed to loadImage as the image to show; a null view model or
            // LiveData passes null.
            ImageViewExtKt.loadImage(imageView, label != null ? label.getValue() : null);
        }
        if ((dirtyFlags & 56L) != 0) {
            LiveData<Boolean> hasSubtitle = viewModel != null ? viewModel.getHasSubtitle() : null;
            updateLiveDataRegistration(3, hasSubtitle);
            // safeUnbox turns a null LiveData or value into false, so the subtitle counts as
            // absent until hasSubtitle says otherwise.
            ViewBindings.bindVisible(subtitleView, safeUnbox(hasSubtitle != null ? hasSubtitle.getValue() : null));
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
            // 32 alone is enough, since it falls in every mask tested in executeBindings.
            mDirtyFlags = 32L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        synchronized (this) {
            // localFieldId 0 to 3 maps to bits 1, 2, 4 and 8; returning true lets the base class
            // schedule the rebind.
            mDirtyFlags |= 1L << localFieldId;
        }
        return true;
    }
}
