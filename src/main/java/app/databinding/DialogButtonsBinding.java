/*
 * Abstract binding base for a list item with a label, an included ImageFrameBinding header and two
 * MaterialButtons. It carries a StoreDisplayFragment variable, which concrete subclasses receive
 * through setItem.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.ixdabex.honeyandroid.R;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import app.store2.StoreDisplayFragment;

public abstract class DialogButtonsBinding extends ViewDataBinding {
  public static final int defaultValue = 0;
  public StoreDisplayFragment mItem;
  public final TextView label;
  public final MaterialButton primaryButton;
  public final ImageFrameBinding header;
  public final MaterialButton secondaryButton;

  public DialogButtonsBinding(Object bindingComponent, View root
        , TextView label
        , MaterialButton primaryButton
        , ImageFrameBinding header
        , MaterialButton secondaryButton
  ) {
    super(1, root, bindingComponent);
    this.label = label;
    this.primaryButton = primaryButton;
    this.header = header;
    this.secondaryButton = secondaryButton;
  }

  public abstract void setItem(StoreDisplayFragment Item);

    /**
     * Inflates the store_search_result_list_item layout through inflateInternal with no binding
     * component and casts the result, so the cast throws unless that layout's generated binding is
     * a DialogButtonsBinding.
     */
    public static DialogButtonsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return (DialogButtonsBinding) inflateInternal(inflater, R.layout.store_search_result_list_item, parent, attachToParent, null);
    }
}
