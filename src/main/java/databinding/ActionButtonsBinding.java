/*
 * Binds a pair of buttons held in ButtonsBinding fields. Setters store text and state and mark the
 * binding dirty, and executeBindings copies them onto the buttons. Clicks go to the style view
 * model, which executeBindings never reads, so setStyle stores it without asking for a rebind. A
 * single dirty bit stands for every change, so each rebind rewrites all four button properties.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixdabex.honeyandroid.R;

import app.databinding.ButtonsBinding;
import app.ui.common2.BindingViewModel;

/**
 * Binding of action_buttons, the primary and secondary buttons at the foot of a dialog or sheet:
 * title and subtitle are their texts, flag enables the primary button, visible shows the
 * secondary one, and style gets their clicks (apply and cancel).
 */
public class ActionButtonsBinding extends ButtonsBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.primary_button, 1);
        sViewsWithIds.put(R.id.secondary_button, 2);
    }

    private long mDirtyFlags = -1L;

    public ActionButtonsBinding(View root, DataBindingComponent bindingComponent) {
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private ActionButtonsBinding(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        // bindings[0] is the root, kept as container; the two buttons are indexes 1 and 2 from
        // sViewsWithIds.
        super(bindingComponent, root, (View) bindings[0], (AppCompatButton) bindings[1], (AppCompatButton) bindings[2]);
        this.container.setTag(null);
        // mStyle is read again before each callback. A callback that replaces the style sends the
        // later calls to the new one, and one that clears it skips them.
        this.primaryButton.setOnClickListener(v -> {
            if (mStyle != null) mStyle.onApply();
            if (mStyle != null) mStyle.onRightClick();
            if (mStyle != null) mStyle.onSubmit();
            if (mStyle != null) mStyle.onSaveClick();
        });
        this.secondaryButton.setOnClickListener(v -> {
            // Before onClose: a confirmation's Done sends its event before the close dismisses it.
            if (mStyle != null) mStyle.onDone();
            if (mStyle != null) mStyle.onCancel();
            if (mStyle != null) mStyle.onLeftClick();
            if (mStyle != null) mStyle.onClose();
            if (mStyle != null) mStyle.onDismiss();
            if (mStyle != null) mStyle.onClear();
        });
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void setStyle(BindingViewModel style) {
        this.mStyle = style;
    }

    @Override
    public void setFlag(Boolean flag) {
        this.mFlag = flag;
        dirty();
    }

    @Override
    public void setSubtitle(String subtitle) {
        this.mSubtitle = subtitle;
        dirty();
    }

    @Override
    public void setVisible(Boolean visible) {
        this.mVisible = visible;
        dirty();
    }

    @Override
    public void setTitle(String title) {
        this.mTitle = title;
        dirty();
    }

    @Override
    public void setExpanded(boolean expanded) {
        this.mExpanded = expanded;
        dirty();
    }

    private void dirty() {
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(Object value) {
        // Any variable is taken as the style; a value of another type fails the cast.
        setStyle((BindingViewModel) value);
        return true;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
        primaryButton.setText(mTitle);
        // A null flag counts as enabled, so the primary button is usable until a flag is set.
        primaryButton.setEnabled(mFlag == null || mFlag);
        secondaryButton.setText(mSubtitle);
        // A null visible shows the secondary button; only false hides it, as GONE so it takes no
        // space.
        secondaryButton.setVisibility(mVisible == null || mVisible ? View.VISIBLE : View.GONE);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is nothing to mark dirty.
        return false;
    }
}
