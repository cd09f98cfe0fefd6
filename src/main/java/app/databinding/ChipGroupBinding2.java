/*
 * Abstract binding whose one named view is a ChipGroup, with a nullable RelatedSearchViewModel as
 * bound state that a subclass sets through setChipState.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.relatedsearch.RelatedSearchViewModel;

import com.google.android.material.chip.ChipGroup;

public abstract class ChipGroupBinding2 extends ViewDataBinding
{
    public static final int layoutId;
    @NonNull
    public final ChipGroup chipGroup;
    @Nullable
    public RelatedSearchViewModel chipState;
    
    static {
        layoutId = 0;
    }
    
    public ChipGroupBinding2(@NonNull final Object o, @NonNull final View view, @NonNull final ChipGroup chipGroup) {
        // Passes 1 to the base constructor with the root view and the object o.
        super(1, view, o);
        this.chipGroup = chipGroup;
    }
    
    public abstract void setChipState(@Nullable final RelatedSearchViewModel p0);
}
