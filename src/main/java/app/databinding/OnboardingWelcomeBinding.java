/*
 * Binds the onboarding welcome screen: a ScrollView root that wraps a layout with an image, a
 * title, an explanatory text and two buttons. There are no variables and no observed fields.
 * setVariable accepts any value, onFieldChange always returns false, and the binding pass only
 * clears the single bit that invalidateAll sets.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.ixdabex.honeyandroid.R;

public final class OnboardingWelcomeBinding extends ButtonPairBinding {
    public static final SparseIntArray VIEWS_WITH_IDS;
    public long mDirtyFlags = -1L;

    static {
        // Slots 1 to 6 are found by id; slot 0 is the ScrollView root.
        SparseIntArray sparseIntArray = new SparseIntArray();
        VIEWS_WITH_IDS = sparseIntArray;
        sparseIntArray.put(R.id.onboarding_welcome_fragment_layout, 1);
        VIEWS_WITH_IDS.put(R.id.shirt_hat_shoes_image, 2);
        VIEWS_WITH_IDS.put(R.id.welcome_title_text, 3);
        VIEWS_WITH_IDS.put(R.id.welcome_answer_questions_text, 4);
        VIEWS_WITH_IDS.put(R.id.welcome_continue_button, 5);
        VIEWS_WITH_IDS.put(R.id.maybe_later_button, 6);
    }

    public OnboardingWelcomeBinding(View root, DataBindingComponent bindingComponent) {
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 7,
                null, VIEWS_WITH_IDS));
    }

    // Receives the views mapped once by the public constructor.
    private OnboardingWelcomeBinding(View root, DataBindingComponent bindingComponent, Object[] children) {
        // Slot 6 (the maybe-later button) is passed before slot 5 (the continue button).
        super(root,
                (MaterialButton) children[6],
                (MaterialButton) children[5],
                bindingComponent);
        ConstraintLayout layout = (ConstraintLayout) children[1];
        ImageView imageView = (ImageView) children[2];
        TextView textView = (TextView) children[4];
        TextView textView1 = (TextView) children[3];
        ((ScrollView) children[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean setVariable(Object variable) {
        // Returns true for any value, including null, without storing it.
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
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 1 is the only bit this binding uses.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
