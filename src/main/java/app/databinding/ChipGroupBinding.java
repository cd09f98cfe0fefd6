package app.databinding;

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

  /**
   * The four chips share one type and are matched by position only. Swapping two arguments
   * silently assigns the wrong chip to a field.
   */
  public ChipGroupBinding(Object bindingComponent, View root,
      ChipGroup chipGroup, Chip firstChip, Chip secondChip, Chip thirdChip, Chip fourthChip) {
    super(bindingComponent, root, 0);
    this.chipGroup = chipGroup;
    this.firstChip = firstChip;
    this.secondChip = secondChip;
    this.thirdChip = thirdChip;
    this.fourthChip = fourthChip;
  }
}
