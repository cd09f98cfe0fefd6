/*
 * Holds a ChipGroup and four chips from the product sort layout; inflate creates the binding with
 * no DataBindingComponent and reserves no observable-field slots.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.ixdabex.honeyandroid.R;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;

public abstract class ChipGroupBinding extends ViewDataBinding {
  public static final int DEFAULT;
  public final ChipGroup chipGroup;
  public final Chip firstChip;
  public final Chip secondChip;
  public final Chip thirdChip;
  public final Chip fourthChip;

  static {
    DEFAULT = 0;
  }

  public ChipGroupBinding(Object bindingComponent, View root,
      ChipGroup chipGroup, Chip firstChip, Chip secondChip, Chip thirdChip, Chip fourthChip) {
    super(bindingComponent, root, 0);
    this.chipGroup = chipGroup;
    this.firstChip = firstChip;
    this.secondChip = secondChip;
    this.thirdChip = thirdChip;
    this.fourthChip = fourthChip;
  }

    public static ChipGroupBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToParent decides whether the inflated root is added to parent; the cast throws
        // ClassCastException if that layout's binding does not extend this class.
        return (ChipGroupBinding) inflateInternal(inflater, R.layout.product_sort_and_filter_main_sort_by, parent, attachToParent, null);
    }
}
