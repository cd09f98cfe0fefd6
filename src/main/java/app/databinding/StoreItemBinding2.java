/*
 * Binds a store row with an image, a name and an arrow inside a ConstraintLayout root. All four
 * views are resolved, but only the root's tag is touched and no view is kept in a field.
 * setVariable takes a view-all item without storing it, and executeBindings just clears bit 0x2,
 * which invalidateAll sets.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.ixdabex.honeyandroid.R;

import app.shopping.ui.ViewAllItem;

public final class StoreItemBinding2 extends PlainBinding {

	public static final SparseIntArray sViewsWithIds = new SparseIntArray();
	public long mDirtyFlags = -1L;
	static {
		// The child views take slots 1 to 3 of the four-slot array; slot 0 is the root.
		sViewsWithIds.put(R.id.store_image, 1);
		sViewsWithIds.put(R.id.name, 2);
		sViewsWithIds.put(R.id.arrow, 3);
	}
	public StoreItemBinding2(View view, androidx.databinding.DataBindingComponent bindingComponent) {
		this(view, bindingComponent,
				ViewDataBinding.mapBindings(
						bindingComponent, view, 4, null, sViewsWithIds));
	}
	private StoreItemBinding2(View view, androidx.databinding.DataBindingComponent bindingComponent, Object[] bindings) {
		super(bindingComponent, view);
		final ImageView arrow = (ImageView) bindings[3];
		final TextView name = (TextView) bindings[2];
		final ImageView storeImage = (ImageView) bindings[1];
		final ConstraintLayout store = (ConstraintLayout) bindings[0];
		store.setTag(null);

		view.setTag(R.id.dataBinding, this);
		invalidateAll();
	}
	@Override
	public final void invalidateAll() {
		synchronized (this) {
			mDirtyFlags = 0x2L;
		}
		requestRebind();
	}
	@Override
	public final boolean hasPendingBindings() {
		synchronized (this) {
			if (mDirtyFlags != 0L) {
				return true;
			}
			return false;
		}
	}
	@Override
	public final boolean setVariable(Object variable) {
		// A non-null value of another type throws ClassCastException; otherwise the item is
		// dropped and true is returned.
		ViewAllItem item = (ViewAllItem) variable;
		return true;
	}
	@Override
	public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}

	@Override
	public final void executeBindings() {
		synchronized (this) {
			mDirtyFlags = 0L;
		}
	}
}
