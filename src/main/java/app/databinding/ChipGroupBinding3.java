/*
 * Abstract data binding base that keeps the ChipGroup view a subclass passes in, alongside the
 * root view and binding component given to ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.chip.ChipGroup;

public abstract class ChipGroupBinding3 extends ViewDataBinding {

    public static final int defaultFlag;

    static {
        defaultFlag = 0;
    }

    public final ChipGroup chipGroup;
    public ChipGroupBinding3(Object bindingComponent, View view, ChipGroup chipGroup) {
        super(0, view, bindingComponent);
        this.chipGroup = chipGroup;
    }
}
