/*
 * Binds a feedback form to a BelriTroViewModel: a radio group of three options, a title, a
 * description and an included action-buttons layout. Setting the view model flags a dirty bit and
 * requests a rebind. executeBindings then observes the model's isReasonSelected LiveData and
 * passes its value to the buttons' flag. It also wires a shared FeedbackOptionListener, so that
 * checking an option posts a BelriTroReason to the model's reasonEvents. The included buttons
 * binding is invalidated, checked for pending work and executed together with this one, and it
 * receives the same lifecycle owner.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import com.ixdabex.honeyandroid.R;

import belritro.BelriTroViewModel;
import belritro.BelriTroViewModel.BelriTroReason;

public final class BelriTroBinding extends BelriTroBaseBinding {

  public static final ViewDataBinding.IncludedLayouts sIncludes;
  static {
    // Declares eight binding slots. Under the root at index 0, slot 2 is filled by inflating the
    // action_buttons layout rather than by looking up a view id.
    sIncludes = new ViewDataBinding.IncludedLayouts(8);
    sIncludes.setIncludes(0, new int[] {2}, new int[] {R.layout.action_buttons}, new String[] {"action_buttons"});
  }

  /**
   * Maps the remaining view ids to binding slots 3 to 7. Slots 0 to 2 are filled by other means.
   */
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.product_feedback_title, 3);
    sViewsWithIds.put(R.id.product_feedback_description, 4);
    sViewsWithIds.put(R.id.feedback_option_1, 5);
    sViewsWithIds.put(R.id.feedback_option_2, 6);
    sViewsWithIds.put(R.id.feedback_option_3, 7);
  }

  /**
   * Created on the first bind that has a view model and reused after that. Each such bind
   * retargets its viewModel.
   */
  public BelriTroBinding.FeedbackOptionListener feedbackListener;

  /**
   * Dirty bits are 0x1 for a buttons change, 0x2 for an isReasonSelected change, 0x4 for a
   * replaced view model and 0x8 for a full refresh. Every bit is set until the constructor's
   * invalidateAll runs.
   */
  public long mDirtyFlags = -1L;

  public BelriTroBinding(@NonNull View root, @NonNull DataBindingComponent bindingComponent) {
    this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  // Receives the views mapped from the layout before the base class is initialized.
  private BelriTroBinding(View root, DataBindingComponent bindingComponent, Object[] bindings) {
    // Passes slot 2 as the included buttons binding, slot 3 as the title and slot 1, the radio
    // group, to the base.
    super(bindingComponent, root, (ButtonsBinding) bindings[2], (TextView) bindings[3],
        (RadioGroup) bindings[1]);
    RadioButton option1 = (RadioButton) bindings[5];
    RadioButton option2 = (RadioButton) bindings[6];
    RadioButton option3 = (RadioButton) bindings[7];
    TextView description = (TextView) bindings[4];
    // Links the included binding back to this one. This is skipped when slot 2 is null.
    if (this.buttons != null) {
        this.buttons.mContainingBinding = this;
    }
    ((ConstraintLayout) bindings[0]).setTag(null);
    this.optionGroup.setTag(null);
    // Stores this binding on the root view under R.id.dataBinding so it can be looked up from that
    // view.
    root.setTag(R.id.dataBinding, this);
    // Schedules the first full bind.
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
        // Uses assignment rather than OR, which drops any partial bits. The full-refresh bit 0x8
        // is included in every mask that executeBindings tests.
        mDirtyFlags = 0x8L;
    }
    // The include keeps its own dirty state, so it has to be invalidated separately.
    buttons.invalidateAll();
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
        if (mDirtyFlags != 0L) {
            return true;
        }
    }
    // Pending work in the included buttons also counts, because executeBindings drives them.
    if (buttons.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public final boolean setVariable(Object variable) {
      // Any variable is cast to BelriTroViewModel, so a value of another type throws
      // ClassCastException. A successful cast always reports the variable as set.
      setViewModel((BelriTroViewModel) variable);
      return true;
  }

  @Override
  public final void setViewModel(@Nullable BelriTroViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
        mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(59);
    requestRebind();
  }

  @Override
  public final void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Forwards the owner to the include so that its LiveData observation follows the same
    // lifecycle.
    this.buttons.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags;
    // Takes a snapshot of the bits and clears them under the lock, so bits set while binding runs
    // trigger a later pass instead of being lost.
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0L;
    }
    BelriTroViewModel viewModel = this.mViewModel;
    // The mask 0xe covers a LiveData change (0x2), a new view model (0x4) or a full refresh (0x8).
    // For example, after setViewModel the flags are 0x4, and 0x4 & 0xe = 0x4, so the LiveData is
    // read again.
    long reasonSelectedChanged = 0xeL & dirtyFlags;
    Boolean isReasonSelected = null;
    BelriTroBinding.FeedbackOptionListener listener = null;
    if (reasonSelectedChanged != 0L) {
        LiveData reasonSelectedData;
        if (viewModel != null) {
            reasonSelectedData = viewModel.isReasonSelected();
        } else {
            reasonSelectedData = null;
        }
        // Registering again as field 1 moves observation to the current model's LiveData, or stops
        // it when there is no model. Its updates arrive in onFieldChange with localFieldId 1.
        updateLiveDataRegistration(1, reasonSelectedData);
        // The value is null when there is no model, and that null is passed on to setFlag below.
        isReasonSelected = reasonSelectedData != null ? (Boolean) reasonSelectedData.getValue() : null;
        // The listener is only reassigned for a new model or a full refresh (mask 0xc). A
        // LiveData-only change gives 0x2 & 0xc = 0 and leaves the group's listener untouched.
        if ((dirtyFlags & 0xcL) != 0L && viewModel != null) {
            listener = feedbackListener;
            if (listener == null) {
                listener = new BelriTroBinding.FeedbackOptionListener();
                feedbackListener = listener;
            }
            listener.viewModel = viewModel;
        }
    }
    if ((0x8L & dirtyFlags) != 0L) {
        // The button texts are fixed resources, so they are set only on a full refresh.
        buttons.setSubtitle(mRoot.getResources().getString(R.string.product_flagging_report_issue_close_button));
        buttons.setTitle(mRoot.getResources().getString(R.string.product_flagging_report_issue_submit_button));
        buttons.setVisible(true);
    }
    if (reasonSelectedChanged != 0L) {
        buttons.setFlag(isReasonSelected);
    }
    if ((dirtyFlags & 0xcL) != 0L) {
        // With a null view model, listener stays null and the group's listener is cleared.
        optionGroup.setOnCheckedChangeListener(listener);
    }
    // Runs the include's pending bindings in the same pass, after its inputs above have been set.
    buttons.executeBindingsInternal();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Slot 0 is the included buttons and slot 1 is the isReasonSelected LiveData. Any other slot
    // reports no change.
    switch (localFieldId) {
        case 0: {
            return onChangeButtons((ButtonsBinding) object, fieldId);
        }
        case 1: {
            return onChangeViewModelIsReasonSelected((LiveData) object, fieldId);
        }
    }
    return false;
  }
  /**
   * Only fieldId 0 counts as a change, and it sets bit 0x1.
   */
  private boolean onChangeButtons(ButtonsBinding buttons, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
  /**
   * fieldId 0 sets bit 0x2 so that the next executeBindings reads the LiveData value again.
   */
  private boolean onChangeViewModelIsReasonSelected(LiveData viewModelIsReasonSelected, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    // Maps the checked radio option to the reason selected on the view model.
    public static final class FeedbackOptionListener implements RadioGroup.OnCheckedChangeListener {
        public BelriTroViewModel viewModel;

        @Override
        public final void onCheckedChanged(RadioGroup arg0, int arg1) {
            // Reads the model set by the most recent executeBindings that had a model.
            BelriTroViewModel viewModel = this.viewModel;
            if (arg0 != null) {
                androidx.lifecycle.MutableLiveData<BelriTroReason> selectedReason = viewModel.reasonEvents;
                BelriTroReason reason;
                // Any id other than the three options posts null, for example -1 when the group's
                // check is cleared.
                switch (arg1) {
                    case R.id.feedback_option_1:
                        reason = BelriTroReason.PRICE;
                        break;
                    case R.id.feedback_option_2:
                        reason = BelriTroReason.IRRELEVANT;
                        break;
                    case R.id.feedback_option_3:
                        reason = BelriTroReason.INAPPROPRIATE;
                        break;
                    default:
                        reason = null;
                        break;
                }
                // setValue delivers to active observers synchronously and must run on the main
                // thread, which is where RadioGroup callbacks are dispatched.
                selectedReason.setValue(reason);
            }
        }
    }
}
