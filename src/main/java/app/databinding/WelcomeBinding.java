/*
 * Holds the welcome screen's views under a linear layout root: a heading, an image, a country
 * dropdown with its label and input layout, and login, get started and join buttons. It binds no
 * data. Its only flag is the invalidate-all bit, which executeBindings clears.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;
import com.ixdabex.honeyandroid.R;

public final class WelcomeBinding extends FilterFormBinding {

  public static final SparseIntArray viewIds;

  static {
	  SparseIntArray ids = new SparseIntArray();
	  viewIds = ids;
	  // Each id lands in the numbered slot of the nine-slot array that mapBindings fills, with
	  // slot 0 left for the root.
	  ids.put(R.id.welcome_login_button, 1);
	  ids.put(R.id.welcome_page_heading, 2);
	  ids.put(R.id.welcome_image, 3);
	  ids.put(R.id.country_dropdown_label, 4);
	  ids.put(R.id.country_dropdown_layout, 5);
	  ids.put(R.id.country_dropdown_view, 6);
	  ids.put(R.id.welcome_get_started_button, 7);
	  ids.put(R.id.welcome_join_button, 8);
  }

  public long mDirtyFlags;

  public WelcomeBinding(View view, DataBindingComponent bindingComponent) {
    this(view, bindingComponent,
        mapBindings(bindingComponent, view, 9, (ViewDataBinding.IncludedLayouts) null, viewIds));
  }

  // The layout's views are mapped once and shared by all of the lookups below.
  private WelcomeBinding(View view, DataBindingComponent bindingComponent, Object[] bindings) {
    // The superclass keeps four views, taken from slots in its parameter order: the dropdown from
    // 6, get started from 7, join from 8 and login from 1.
    super(bindingComponent, view,
        (AutoCompleteTextView) bindings[6],
        (MaterialButton) bindings[7],
        (MaterialButton) bindings[8],
        (MaterialButton) bindings[1]);
    this.mDirtyFlags = -1L;
    // The label, input layout, image and heading are read into locals only and not kept as fields.
    TextView countryDropdownLabel = (TextView) bindings[4];
    TextInputLayout countryDropdownLayout = (TextInputLayout) bindings[5];
    ImageView welcomeImage = (ImageView) bindings[3];
    TextView welcomePageHeading = (TextView) bindings[2];
    LinearLayout root = (LinearLayout) bindings[0];
    root.setTag((Object) null);
    view.setTag(R.id.dataBinding, this);
    this.invalidateAll();
  }

  @Override
  public final boolean setVariable(Object value) {
    // Any value is reported as accepted without being stored.
    return true;
  }

  @Override
  public final void executeBindings() {
    synchronized (this) {
      this.mDirtyFlags = 0L;
    }
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      if (this.mDirtyFlags != 0L) {
        return true;
      } else {
        return false;
      }
    }
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      this.mDirtyFlags = 1L;
    }

    this.requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
