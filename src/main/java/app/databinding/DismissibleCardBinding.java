/*
 * Binds an AllaTraCardModel to a card layout that has title, subtitle, image and badge views
 * inherited from BadgeCardBinding. setVariable and invalidateAll set bits in mDirtyFlags and
 * request a rebind. executeBindings later takes and clears those bits under the same lock. If bit
 * 1 (model) or bit 2 (full rebind) was set, it pushes the model's three texts and its image to the
 * views. The model field is the only value the bind step reads.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixdabex.honeyandroid.R;

import app.ui.common2.StringResourceModel;
import app.ui.common2.ViewBindings;
import ui.ImageViewExtKt;
import app.allatra.AllaTraCardModel;

public final class DismissibleCardBinding extends BadgeCardBinding {
    /**
     * Maps layout view IDs to slots in the bindings array. Views found by ID take slots 5 to 7,
     * after the root layout at slot 0 and the tagged views at slots 1 to 4.
     */
    public static final SparseIntArray SPARSE_VIEW_IDS = new SparseIntArray();
    /**
     * Bit 1 marks the model as changed and bit 2 asks for a full rebind. Starting at -1 sets every
     * bit, so hasPendingBindings reports true until the first executeBindings.
     */
    public long mDirtyFlags = -1L;

    static {
        SPARSE_VIEW_IDS.put(R.id.card, 5);
        SPARSE_VIEW_IDS.put(R.id.arrow, 6);
        SPARSE_VIEW_IDS.put(R.id.close, 7);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Overwrites the flags rather than ORing into them. Bit 2 alone is enough because
            // executeBindings tests mask 3, which covers both bits.
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(Object variable) {
        // Any variable is cast to AllaTraCardModel. Null is accepted and clears all bound
        // values.
        this.model = (AllaTraCardModel) variable;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(59);
        super.requestRebind();
        return true;
    }

    public DismissibleCardBinding(View root, DataBindingComponent bindingComponent) {
        // Eight slots: the root layout, four views found by binding tags, and the three ID-mapped
        // views listed in SPARSE_VIEW_IDS.
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, SPARSE_VIEW_IDS));
    }

    private DismissibleCardBinding(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        super(bindingComponent, root, (TextView) bindings[3], (TextView) bindings[2], (CardView) bindings[7], (ImageView) bindings[4], (TextView) bindings[1]);
        ImageView arrowView = (ImageView) bindings[6];
        CardView cardView = (CardView) bindings[5];
        // The binding tags are cleared once mapping has read them. The root is then tagged with
        // this instance so it can be resolved back to this binding, and invalidateAll schedules
        // the first bind.
        this.titleView.setTag((Object) null);
        this.subtitleView.setTag((Object) null);
        this.imageView.setTag((Object) null);
        ((ConstraintLayout) bindings[0]).setTag((Object) null);
        this.badgeView.setTag((Object) null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        String str;
        StringResourceModel tertiaryText;
        StringResourceModel primaryText;
        StringResourceModel secondaryText;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        AllaTraCardModel allaTraCardModel = this.model;
        // Mask 3 is model bit 1 OR full-rebind bit 2. For example, dirtyFlags 2 from invalidateAll
        // gives j = 2, so the views are rebound even though the model never changed.
        long j = 3 & dirtyFlags;
        boolean showImage = false;
        if (j != 0 && allaTraCardModel != null) {
            str = allaTraCardModel.getTitle();
            primaryText = allaTraCardModel.getPrimaryText();
            // The image is shown when the title string is non-null or the image resource id is
            // non-zero. With a null model neither test runs, so showImage stays false and the
            // image view is hidden.
            if (str != null || allaTraCardModel.getImageResId() != 0) {
                showImage = true;
            }
            tertiaryText = allaTraCardModel.getTertiaryText();
            secondaryText = allaTraCardModel.getSecondaryText();
        } else {
            str = null;
            primaryText = null;
            secondaryText = null;
            tertiaryText = null;
        }
        if (j != 0) {
            // Runs whenever bit 1 or 2 was set, even with a null model. Each view is then handed
            // null instead of being skipped.
            ViewBindings.bindStringModel(this.titleView, tertiaryText);
            ViewBindings.bindStringModel(this.subtitleView, secondaryText);
            ImageViewExtKt.loadImage(this.imageView, str);
            ViewBindings.bindVisible(this.imageView, showImage);
            ViewBindings.bindStringModel(this.badgeView, primaryText);
        }
    }
}
