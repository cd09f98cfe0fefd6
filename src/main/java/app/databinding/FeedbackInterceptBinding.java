/*
 * Binds the feedback-intercept form: a radio group of reasons, three text inputs, and an included
 * buttons layout held in headerBinding. The view model's footerText, headerText and subheaderText
 * LiveData flow into emailInput, passwordInput and confirmInput, three inverse listeners write
 * typed text back into the same LiveData, and reasonIsSet drives headerBinding's visibility. Each
 * change sets one bit in dirtyFlags through onFieldChange, setViewState or invalidateAll, and
 * executeBindings applies only what the set bits cover. Checking a radio button updates
 * selectedReason and sends an analytics interaction through RadioSelectionListener.
 */
package app.databinding;

import androidx.databinding.adapters.TextViewBindingAdapter;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.ixdabex.honeyandroid.R;
import com.ixdabex.honeyandroid.sdata.events.FeedbackInterceptInteraction;

import analytics.SdataTracker;
import feedback.FeedbackInterceptReason;
import feedback.FeedbackInterceptViewModel;

public final class FeedbackInterceptBinding extends CheckoutFormBinding {
    public static final ViewDataBinding.IncludedLayouts INCLUDES;
    public static final SparseIntArray VIEW_IDS;
    /**
     * Bit 1 is the included binding. Bits 2, 4, 8 and 16 are reasonIsSet, footerText, headerText
     * and subheaderText. Bit 32 is the view model itself and bit 64 is a full rebind.
     */
    public long dirtyFlags;
    /**
     * Created on first need by executeBindings and reused after that. When the view model changes,
     * only the listener's viewModel is replaced.
     */
    public RadioSelectionListener radioListener;
    /**
     * Copies emailInput's text into footerText. It does nothing when no view model is set or
     * footerText is null. It is installed only during a full rebind.
     */
    public final InverseBindingListener firstTextWatcher = new InverseBindingListener() {
        @Override // androidx.databinding.InverseBindingListener
        public final void onChange() {
            String textString = TextViewBindingAdapter.getTextString(FeedbackInterceptBinding.this.emailInput);
            FeedbackInterceptViewModel feedbackInterceptViewModel = FeedbackInterceptBinding.this.viewState;
            boolean z = true;
            if ((feedbackInterceptViewModel != null ? 1 : 0) != 0) {
                MutableLiveData<String> mutableLiveData = feedbackInterceptViewModel.footerText;
                if ((mutableLiveData == null ? 0 : 1) == 0) {
                    z = false;
                }
                if (z) {
                    mutableLiveData.setValue(textString);
                }
            }
        }
    };
    /**
     * Works like the first watcher, but copies from passwordInput into headerText.
     */
    public final InverseBindingListener secondTextWatcher = new InverseBindingListener() {
        @Override // androidx.databinding.InverseBindingListener
        public final void onChange() {
            String textString = TextViewBindingAdapter.getTextString(FeedbackInterceptBinding.this.passwordInput);
            FeedbackInterceptViewModel feedbackInterceptViewModel = FeedbackInterceptBinding.this.viewState;
            boolean z = true;
            if ((feedbackInterceptViewModel != null ? 1 : 0) != 0) {
                MutableLiveData<String> mutableLiveData = feedbackInterceptViewModel.headerText;
                if ((mutableLiveData == null ? 0 : 1) == 0) {
                    z = false;
                }
                if (z) {
                    mutableLiveData.setValue(textString);
                }
            }
        }
    };
    /**
     * Works like the first watcher, but copies from confirmInput into subheaderText.
     */
    public final InverseBindingListener thirdTextWatcher = new InverseBindingListener() {
        @Override // androidx.databinding.InverseBindingListener
        public final void onChange() {
            String textString = TextViewBindingAdapter.getTextString(FeedbackInterceptBinding.this.confirmInput);
            FeedbackInterceptViewModel feedbackInterceptViewModel = FeedbackInterceptBinding.this.viewState;
            boolean z = true;
            if ((feedbackInterceptViewModel != null ? 1 : 0) != 0) {
                MutableLiveData<String> mutableLiveData = feedbackInterceptViewModel.subheaderText;
                if ((mutableLiveData == null ? 0 : 1) == 0) {
                    z = false;
                }
                if (z) {
                    mutableLiveData.setValue(textString);
                }
            }
        }
    };

    /**
     * Turns a checked radio button into a selected reason and an analytics event. executeBindings
     * sets viewModel before attaching the listener and attaches none when the view model is null,
     * so viewModel is set whenever the group calls back.
     */
    public static final class RadioSelectionListener implements RadioGroup.OnCheckedChangeListener {
        public FeedbackInterceptViewModel viewModel;

        @Override // android.widget.RadioGroup.OnCheckedChangeListener
        public final void onCheckedChanged(RadioGroup radioGroup, int i) {
            FeedbackInterceptViewModel feedbackInterceptViewModel = this.viewModel;
            // A null group returns before the view model is touched.
            if (radioGroup == null) {
                return;
            }
            MutableLiveData<FeedbackInterceptReason> selectedReason = feedbackInterceptViewModel.selectedReason;
            FeedbackInterceptInteraction interaction = null;
            FeedbackInterceptReason reason;
            // Any id other than the four options maps to a null reason, including the -1 a group
            // reports when its check is cleared.
            switch (i) {
                case R.id.feedback_option_1:
                    reason = FeedbackInterceptReason.IRRELEVANT_SEARCH;
                    break;
                case R.id.feedback_option_2:
                    reason = FeedbackInterceptReason.FIND_STORE;
                    break;
                case R.id.feedback_option_3:
                    reason = FeedbackInterceptReason.FIND_FILTER_BUTTON;
                    break;
                case R.id.feedback_option_4:
                    reason = FeedbackInterceptReason.OTHER;
                    break;
                default:
                    reason = null;
                    break;
            }
            selectedReason.setValue(reason);
            // setValue stores the value at once on the main thread, so this reads back the reason
            // that was just set.
            FeedbackInterceptReason currentReason = selectedReason.getValue();
            String value;
            // A null reason, or one whose value is null, is reported with ContentReason.OTHER's
            // value. For example, a cleared group is reported as OTHER.
            if (currentReason == null || (value = currentReason.getValue()) == null) {
                value = FeedbackInterceptInteraction.FeedbackFormContent.ContentReason.OTHER.getValue();
            }
            FeedbackInterceptReason reasonForPosition = selectedReason.getValue();
            String position;
            // A reason without a position is reported with an empty string.
            if (reasonForPosition == null || (position = reasonForPosition.getPosition()) == null) {
                position = "";
            }
            // The trailing mask and marker select the constructor's default arguments
            FeedbackInterceptInteraction.FeedbackFormContent content = new FeedbackInterceptInteraction.FeedbackFormContent(value,
                    position, null);
            // Only an existing interaction is copied. Its query, source, navigation, system
            // feedback and code are kept, while the type becomes CLICK, the stage becomes
            // FORM_CONTENT and the content becomes a one-element list.
            FeedbackInterceptInteraction previous = feedbackInterceptViewModel.interaction;
            if (previous != null) {
                // The last argument is the mask of arguments left at their defaults
                interaction = previous.copy(previous.getSearch_query(), previous.getSearch_source(), FeedbackInterceptInteraction.InteractionType.CLICK.getValue(),
                        FeedbackInterceptInteraction.InterceptStage.FORM_CONTENT.getValue(), previous.getForm_navigation(), kotlin.collections.CollectionsKt.listOf(content), previous.getSystem_feedback(),
                        previous.getCode());
            }
            // When there was no earlier interaction, the field stays null and nothing is sent.
            feedbackInterceptViewModel.interaction = interaction;
            if (interaction != null) {
                SdataTracker.fillAndSend(interaction);
            }
        }
    }

    static {
        // The array is sized to the 15 binding slots. The action_buttons layout included under the
        // root (slot 0) is placed in slot 5.
        ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(15);
        INCLUDES = includedLayouts;
        includedLayouts.setIncludes(0, new int[]{5}, new int[]{R.layout.action_buttons}, new String[]{"action_buttons"});
        // Views listed here are found by id and placed in the given slot. Slots 1 to 4 carry bound
        // expressions, so they are found by their binding tags instead.
        SparseIntArray sparseIntArray = new SparseIntArray();
        VIEW_IDS = sparseIntArray;
        sparseIntArray.put(R.id.feedback_intercept_title, 6);
        sparseIntArray.put(R.id.feedback_intercept_description, 7);
        sparseIntArray.put(R.id.feedback_option_1, 8);
        sparseIntArray.put(R.id.option_one_text_field, 9);
        sparseIntArray.put(R.id.feedback_option_2, 10);
        sparseIntArray.put(R.id.option_two_text_field, 11);
        sparseIntArray.put(R.id.feedback_option_3, 12);
        sparseIntArray.put(R.id.feedback_option_4, 13);
        sparseIntArray.put(R.id.option_four_text_field, 14);
    }

    public FeedbackInterceptBinding(View view, DataBindingComponent dataBindingComponent) {
        // mapBindings fills a 15-entry array from the root's view tree, using INCLUDES and
        // VIEW_IDS.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 15, INCLUDES, VIEW_IDS));
    }

    private FeedbackInterceptBinding(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // The superclass takes these views by parameter position, so the slot order here must
        // follow its parameter list.
        super(dataBindingComponent, view, (ButtonsBinding) bindings[5], (TextView) bindings[6], (RadioButton) bindings[10], (TextInputEditText) bindings[4], (TextInputLayout) bindings[14], (TextInputEditText) bindings[2], (TextInputLayout) bindings[9], (TextInputEditText) bindings[3], (TextInputLayout) bindings[11], (RadioGroup) bindings[1]);
        // Every bit stays set until invalidateAll below replaces them with the full-rebind bit.
        this.dirtyFlags = -1;
        ViewDataBinding viewDataBinding = this.headerBinding;
        // Linking the included binding to this one sends its rebind requests through this binding.
        if (viewDataBinding != null) {
            viewDataBinding.mContainingBinding = this;
        }
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.emailInput.setTag(null);
        this.passwordInput.setTag(null);
        this.confirmInput.setTag(null);
        this.optionGroup.setTag(null);
        // Lets DataBindingUtil.getBinding find this binding from the root view.
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding also observes LiveData, so it needs the same lifecycle owner.
        // Without an owner, LiveData registrations deliver no updates.
        this.headerBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean setVariable(Object obj) {
        // A non-null object that is not a FeedbackInterceptViewModel throws ClassCastException.
        // Null is accepted and clears the view model.
        setViewState((FeedbackInterceptViewModel) obj);
        return true;
    }

    @Override // app.databinding.CheckoutFormBinding
    public final void setViewState(FeedbackInterceptViewModel feedbackInterceptViewModel) {
        this.viewState = feedbackInterceptViewModel;
        synchronized (this) {
            // Every view-dependent mask in executeBindings includes bit 32. So a new view model
            // re-registers and re-reads each LiveData and resets the radio listener.
            this.dirtyFlags |= 32;
        }
        notifyPropertyChanged(59);
        super.requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        long j;
        String str = null;
        Boolean bool;
        String str2;
        RadioSelectionListener radioSelectionListener;
        String str3;
        // Taking and clearing the bits under the lock means a change that arrives during binding
        // sets fresh bits for the next pass instead of being lost.
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        FeedbackInterceptViewModel feedbackInterceptViewModel = this.viewState;
        // 126 covers bits 2 through 64, which is every bit except the included binding's. If none
        // of them is set, the reads are skipped and every value stays null.
        if ((j & 126) != 0) {
            // 98 is 64 | 32 | 2. Re-registering on local field 1 makes later changes to
            // reasonIsSet call onFieldChange(1, ...).
            if ((j & 98) != 0) {
                LiveData liveData = feedbackInterceptViewModel != null ? feedbackInterceptViewModel.reasonIsSet : null;
                updateLiveDataRegistration(1, liveData);
                if (liveData != null) {
                    bool = (Boolean) liveData.getValue();
                } else {
                    bool = null;
                }
            } else {
                bool = null;
            }
            // 100 is 64 | 32 | 4. For example, after only footerText changes, j is 4, so this
            // block and the emailInput update below run while the other inputs are left alone.
            if ((j & 100) != 0) {
                LiveData liveData2 = feedbackInterceptViewModel != null ? feedbackInterceptViewModel.footerText : null;
                updateLiveDataRegistration(2, liveData2);
                if (liveData2 != null) {
                    str2 = (String) liveData2.getValue();
                } else {
                    str2 = null;
                }
            } else {
                str2 = null;
            }
            // 96 is 64 | 32. With no view model the listener stays null, so
            // setOnCheckedChangeListener below removes any earlier listener.
            if ((j & 96) == 0 || feedbackInterceptViewModel == null) {
                radioSelectionListener = null;
            } else {
                RadioSelectionListener radioSelectionListener2 = this.radioListener;
                if (radioSelectionListener2 == null) {
                    radioSelectionListener2 = new RadioSelectionListener();
                    this.radioListener = radioSelectionListener2;
                }
                radioSelectionListener2.viewModel = feedbackInterceptViewModel;
                radioSelectionListener = radioSelectionListener2;
            }
            // 104 is 64 | 32 | 8. This reads headerText, registered on local field 3.
            if ((j & 104) != 0) {
                LiveData liveData3 = feedbackInterceptViewModel != null ? feedbackInterceptViewModel.headerText : null;
                updateLiveDataRegistration(3, liveData3);
                if (liveData3 != null) {
                    str3 = (String) liveData3.getValue();
                } else {
                    str3 = null;
                }
            } else {
                str3 = null;
            }
            // 112 is 64 | 32 | 16. This reads subheaderText on local field 4; otherwise str keeps
            // its initial null.
            if ((j & 112) != 0) {
                LiveData liveData4 = feedbackInterceptViewModel != null ? feedbackInterceptViewModel.subheaderText : null;
                updateLiveDataRegistration(4, liveData4);
                if (liveData4 != null) {
                    str = (String) liveData4.getValue();
                }
            }
        } else {
            bool = null;
            radioSelectionListener = null;
            str2 = null;
            str3 = null;
        }
        // Only invalidateAll sets bit 64, so the button texts, the expansion and the text watchers
        // are applied once per full rebind, not on every change.
        if ((j & 64) != 0) {
            this.headerBinding.setSubtitle(this.mRoot.getResources().getString(R.string.search_feedback_intercept_close_button));
            this.headerBinding.setTitle(this.mRoot.getResources().getString(R.string.search_feedback_intercept_submit_button_text));
            this.headerBinding.setExpanded(true);
            TextViewBindingAdapter.setTextWatcher(this.emailInput, this.firstTextWatcher);
            TextViewBindingAdapter.setTextWatcher(this.passwordInput, this.secondTextWatcher);
            TextViewBindingAdapter.setTextWatcher(this.confirmInput, this.thirdTextWatcher);
        }
        if ((98 & j) != 0) {
            // When reasonIsSet or its value is missing, a null Boolean is passed on unchanged.
            this.headerBinding.setVisible(bool);
        }
        if ((100 & j) != 0) {
            TextViewBindingAdapter.setText(this.emailInput, str2);
        }
        if ((j & 104) != 0) {
            TextViewBindingAdapter.setText(this.passwordInput, str3);
        }
        if ((112 & j) != 0) {
            TextViewBindingAdapter.setText(this.confirmInput, str);
        }
        if ((j & 96) != 0) {
            this.optionGroup.setOnCheckedChangeListener(radioSelectionListener);
        }
        // Runs after this binding has set the included binding's title, subtitle and visibility,
        // so its pass sees the new values.
        this.headerBinding.executeBindingsInternal();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts as pending here too.
        if (this.headerBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void invalidateAll() {
        synchronized (this) {
            // Replaces every bit with bit 64, which every mask in executeBindings includes. It
            // also invalidates the included binding.
            this.dirtyFlags = 64;
        }
        this.headerBinding.invalidateAll();
        super.requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean onFieldChange(int i, Object obj, int i2) {
        // The field ids match the registrations: 0 is the included ButtonsBinding, 1 is
        // reasonIsSet, 2 is footerText, 3 is headerText and 4 is subheaderText. Only a change
        // reported with property id 0 sets a bit and returns true. Any other property id, or an
        // unknown field, returns false.
        if (i == 0) {
            ButtonsBinding buttonsBinding = (ButtonsBinding) obj;
            if (i2 != 0) {
                return false;
            }
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            return true;
        } else if (i == 1) {
            LiveData liveData = (LiveData) obj;
            if (i2 != 0) {
                return false;
            }
            synchronized (this) {
                this.dirtyFlags |= 2;
            }
            return true;
        } else if (i == 2) {
            MutableLiveData mutableLiveData = (MutableLiveData) obj;
            if (i2 != 0) {
                return false;
            }
            synchronized (this) {
                this.dirtyFlags |= 4;
            }
            return true;
        } else if (i == 3) {
            MutableLiveData mutableLiveData2 = (MutableLiveData) obj;
            if (i2 != 0) {
                return false;
            }
            synchronized (this) {
                this.dirtyFlags |= 8;
            }
            return true;
        } else if (i != 4) {
            return false;
        } else {
            MutableLiveData mutableLiveData3 = (MutableLiveData) obj;
            if (i2 != 0) {
                return false;
            }
            synchronized (this) {
                this.dirtyFlags |= 16;
            }
            return true;
        }
    }
}
