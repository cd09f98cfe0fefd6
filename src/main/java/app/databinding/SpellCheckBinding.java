/*
 * Binds a spell-check suggestion row: setText feeds the label, and setEnabled drives
 * ViewBindings.bindVisible on the root layout. setError and setDescription forward to those two
 * setters. Each setter stores its value, sets a dirty bit (0x1 text, 0x2 enabled) and requests a
 * rebind; invalidateAll sets 0x4. executeBindings reads and clears the bits to choose which view
 * to refresh.
 */
package app.databinding;

import androidx.databinding.adapters.TextViewBindingAdapter;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ui.common2.ViewBindings;

import com.ixdabex.honeyandroid.R;

public final class SpellCheckBinding extends TextButtonBinding {

  public static final SparseIntArray viewIdToIndex = new SparseIntArray();
  public long dirtyFlags = -1;
  /**
   * rootLayout and spellCheckTitle point at the views in slots 0 and 2; the slot-2 button is also
   * passed to the superclass.
   */
  public final LinearLayout rootLayout;
  public final Button spellCheckTitle;

  static {
    viewIdToIndex.put(R.id.spell_check_title, 2);
    viewIdToIndex.put(R.id.divider, 3);
  }

  public SpellCheckBinding(View root, DataBindingComponent bindingComponent) {
    // Four slots: root in 0, label in 1, and the id-mapped button and divider in 2 and 3.
    this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, viewIdToIndex));
  }

  private SpellCheckBinding(View root, DataBindingComponent bindingComponent, Object[] bindings) {
    super(bindingComponent, root
        , (TextView) bindings[1]
        , (Button) bindings[2]
        );
    final View divider = (View) bindings[3];
    this.rootLayout = (LinearLayout) bindings[0];
    this.spellCheckTitle = (Button) bindings[2];
    this.rootLayout.setTag(null);
    this.label.setTag(null);
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public final boolean setVariable(Object value) {
    return false;
  }

  @Override
  public final void setText(String text) {
    this.mText = text;
    synchronized(this) {
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(28);
    requestRebind();
  }

  @Override
  public final void setEnabled(boolean enabled) {
    this.mEnabled = enabled;
    synchronized(this) {
      dirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(40);
    requestRebind();
  }

  /** The layout's error variable: it shows or hides the suggestion. */
  public final void setError(boolean error) {
    // Passing true sets mEnabled and, through bit 0x2, rebinds the root layout's visibility on the
    // next pass.
    setEnabled(error);
  }

  /** The layout's description variable, shown in the label. */
  public final void setDescription(String description) {
    setText(description);
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    String text = this.mText;
    boolean enabled = this.mEnabled;
    // 0x6 is the enabled bit plus invalidation; e.g. setText alone sets 0x1, so visibility is not
    // rebound.
    if ((dirtyFlags & 0x6L) != 0) {
      ViewBindings.bindVisible(this.rootLayout, enabled);
    }
    if ((dirtyFlags & 0x5L) != 0) {
      TextViewBindingAdapter.setText(this.label, text);
    }
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      return dirtyFlags != 0;
    }
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      dirtyFlags = 0x4L;
    }
    requestRebind();
  }


  @Override
  public final boolean onFieldChange(int localFieldId, Object data, int fieldId) {
    switch(localFieldId) {
      default:
        return false;
    }
  }

}
