/*
 * Binds one list item's id to a TextView as a string resource: setVariable stores the view model
 * and marks it dirty, and executeBindings later takes and clears the flags under the lock and
 * rebinds the text.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.ixdabex.honeyandroid.R;
import app.search.header.IntIdListItem;
import app.ui.common2.ViewBindings;

public class ItemNumberBinding extends TextOnlyBinding4 {

    public long dirtyFlags = -1;

    public ItemNumberBinding(View view, androidx.databinding.DataBindingComponent bindingComponent) {
        // The layout holds one bound view, so mapBindings returns a one-element array whose index
        // 0 is the title TextView.
        super(bindingComponent, view, (TextView) ViewDataBinding.mapBindings(bindingComponent, view, 1, null, null)[0]);
        this.titleText.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        IntIdListItem viewModel = this.viewModel;
        int viewModelItemId = 0;

        // Bit 0x1 is a new view model and bit 0x2 a full invalidation; either one re-reads the id,
        // and a null view model yields id 0.
        if ((dirtyFlags & 0x3L) != 0) {
            viewModelItemId = (viewModel == null) ? 0 : viewModel.getItemId();
        }

        if ((dirtyFlags & 0x3L) != 0) {
            ViewBindings.bindStringResource(this.titleText, viewModelItemId);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int fieldIndex, Object fieldValue, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(Object value) {
        // Any value is accepted without checking a variable id; a value that is not an
        // IntIdListItem throws ClassCastException here.
        viewModel = (IntIdListItem) value;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(59);
        super.requestRebind();
        return true;
    }
}
