/*
 * Binds a title and an image address to a layout whose only bound views are the root container and
 * an icon. setTitle and setSubtitle store their value, set a dirty bit and request a rebind, and
 * executeBindings later applies whichever bits are set. The title becomes the container's content
 * description, and the subtitle is passed to ImageViewExtKt.loadImage for the icon. Bit 1 tracks
 * the title, bit 2 the subtitle and bit 8 a full rebind. mDirtyFlags is shared between the setters
 * and executeBindings under the object's lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.ixdabex.honeyandroid.R;

import app.graphql3.StorefrontDealCollectionsQuery;
import ui.ImageViewExtKt;

public final class DealInfoBinding2 extends ShareDetailsBinding {
    /**
     * Maps layout view ids to slots in the bindings array. Slots 0 and 1 have no entry here and
     * are found by their binding tags instead.
     */
    public static final SparseIntArray sViewIdMap;
    public long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewIdMap = sparseIntArray;
        sparseIntArray.put(R.id.text_end_guideline, 2);
        sViewIdMap.put(R.id.percentage_sale_text, 3);
        sViewIdMap.put(R.id.deal_category_name, 4);
        sViewIdMap.put(R.id.deal_info_title, 5);
    }

    public DealInfoBinding2(View view, DataBindingComponent dataBindingComponent) {
        // 6 is the size of the bindings array, one slot per view, so it must stay larger than the
        // highest index put in sViewIdMap.
        this(view, dataBindingComponent, ViewDataBinding.mapBindings(dataBindingComponent, view, 6, null, sViewIdMap));
    }

    // Receives the views mapped from the layout.
    private DealInfoBinding2(View view, DataBindingComponent dataBindingComponent, Object[] bindings) {
        super(dataBindingComponent, view, (TextView) bindings[4], (TextView) bindings[3], (ImageView) bindings[1], (ConstraintLayout) bindings[0]);
        TextView dealInfoTitle = (TextView) bindings[5];
        Guideline textEndGuideline = (Guideline) bindings[2];
        // -1 sets every bit, and invalidateAll below narrows it to the full-rebind bit 8.
        this.mDirtyFlags = -1;
        // Clears the tags that mapBindings used to find these views.
        this.iconView.setTag((Object) null);
        this.container.setTag((Object) null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs: 8 alone is enough, because both masks tested in
            // executeBindings (9 and 10) include it.
            this.mDirtyFlags = 8;
        }
        requestRebind();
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
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(Object variable) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The flags are read and cleared in one locked step, so a setter that runs during the
            // pass either lands before the snapshot or leaves its bit set for the next pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        String title = this.title;
        String subtitle = this.subtitle;
        // Mask 9 is title (1) or full rebind (8). Example: after only setTitle, the flags are 1,
        // so 1 & 9 = 1 updates the description while 1 & 10 = 0 skips the image load.
        long boundField3 = dirtyFlags & 9;
        // Mask 10 is subtitle (2) or full rebind (8).
        if ((dirtyFlags & 10) != 0) {
            ImageViewExtKt.loadImage(this.iconView, subtitle);
        }
        if (boundField3 != 0 && ViewDataBinding.SDK_INT >= 4) {
            this.container.setContentDescription(title);
        }
    }

    @Override
    public final void setTitle(String title) {
        this.title = title;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public final void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }

    @Override
    public final void setStatus(StorefrontDealCollectionsQuery.Collection status) {
        this.status = status;
    }
}
