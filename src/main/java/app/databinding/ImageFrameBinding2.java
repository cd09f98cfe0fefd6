/*
 * Loads an initials image, built from a label and a subtitle, into an ImageView inside a
 * FrameLayout. setLabel and setSubtitle store their string, set their own dirty bit and request a
 * rebind. executeBindings takes and clears the flags, and if any of the three bits is set it
 * passes both current strings to loadInitials. Nothing is observed, so onFieldChange ignores every
 * change.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixdabex.honeyandroid.R;
import ui.ImageViewExtKt;

public final class ImageFrameBinding2 extends app.databinding.ImageFrameBinding {

    public ImageFrameBinding2(View root, DataBindingComponent bindingComponent) {
        // A null id map means both views are found only through binding tags: the frame root at
        // slot 0 and the image at slot 1.
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, null));
    }

    private ImageFrameBinding2(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        super(bindingComponent, root, (ImageView) bindings[1], (FrameLayout) bindings[0]);
        this.imageView.setTag(null);
        this.frameLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(Object variable) {
        // Returns false, so generic variable setting is rejected. Values must come through
        // setLabel and setSubtitle.
        return false;
    }

    @Override
    public final void setLabel(String Label) {
        this.mLabel = Label;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(51);
        super.requestRebind();
    }

    @Override
    public final void setSubtitle(String Subtitle) {
        this.mSubtitle = Subtitle;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(52);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String label = mLabel;
        String subtitle = mSubtitle;
        // Mask 0x7 covers label 0x1, subtitle 0x2 and full 0x4. A change to either string reloads
        // the image using both, and a null string is passed through as is.
        if ((dirtyFlags & 0x7L) != 0) {
            ImageViewExtKt.loadInitials(this.imageView, label, subtitle);
        }
    }

    // dirty flag: 0x1 label, 0x2 subtitle, 0x4 full rebind
    public long mDirtyFlags = 0xffffffffffffffffL;
}
