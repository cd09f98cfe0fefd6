/*
 * Adapts one stored object to many callback interfaces: task continuations and listeners,
 * reCAPTCHA setup, item events, activity results, chart value formatting, pull-to-refresh and
 * in-app review. Each method casts the target to the one type it needs and does a single action on
 * it. The caller must pair each target with the interface it is registered under, or the cast
 * throws ClassCastException on the first call. Other than the target, no state is kept between
 * calls.
 */
package app.clicks;

import analytics.EventCollector;

import android.os.Bundle;
import android.webkit.WebView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.lifecycle.Lifecycle;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.pricefilter.PriceRangeFilterSheet;
import app.feedback2.ThumbsFeedbackDialog;
import app.repository.UserPreferences;
import kotlin.jvm.internal.Reflection;
import app.ui.common2.RecaptchaCallback;

import com.google.android.play.core.review.ReviewInfo;
import com.ixdabex.honeyandroid.ui.profile.ProfileFragment;

import items.ItemEvent;
import common.TaskUtils;

import config.ConfigSnapshot;

import org.koin.core.Koin;

import org.koin.core.context.GlobalContext;

import format.ValueFormatter;

import kotlin.jvm.functions.Function1;

import java.util.Objects;
import java.util.concurrent.ExecutorService;

import logging.Logger2;

import com.google.android.gms.recaptcha.RecaptchaHandle;

import com.google.android.gms.tasks.Continuation;
import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Tasks;
import com.google.android.gms.tasks.Task;

import ui.events.EventListener;
import ui.events.EventListenerImpl;

// Shared callback; the type of target decides which interface is in use.
public final class MultiCallbackAdapter implements RequestManager.Listener, EventListener, Continuation, OnSuccessListener, SuccessContinuation, OnCompleteListener, ValueFormatter, ActivityResultCallback, SwipeRefreshLayout.OnRefreshListener {
    /**
     * Set once and never replaced; its runtime type must match whichever interface method will be
     * called.
     */
    public final Object target;

    public MultiCallbackAdapter(Object obj) {
        this.target = obj;
    }

    /**
     * Copies the task outcome to the TaskCompletionSource; a failed task must carry an exception,
     * otherwise requireNonNull throws.
     */
    @Override
    public final Object then(Task task) {
        TaskCompletionSource callback = (TaskCompletionSource) target;
        ExecutorService executorService = TaskUtils.EXECUTOR;
        if (task.isSuccessful()) {
            callback.setResult(task.getResult());
        } else {
            Exception exception = task.getException();
            Objects.requireNonNull(exception);
            callback.setException(exception);
        }
        // The return value carries nothing; the outcome reaches callers only through the
        // completion source's task.
        return null;
    }

    @Override
    public final void onSuccess(Object obj) {
        RecaptchaCallback callback = (RecaptchaCallback) target;
        RecaptchaHandle handle = (RecaptchaHandle) obj;
        // Stores the handle on the callback first, so the debug log shows the value as read back
        // from the callback.
        callback.setHandle(handle);
        Logger2.log.debug("initRecaptchaHandle OnSuccessListener :: handle: " + callback.getHandle());
    }

    @Override
    public final void onEvent(ItemEvent itemEvent) {
            EventCollector eventCollector = (EventCollector) target;
            // Locking on the collector keeps queueing and forwarding together, so another thread
            // holding the same lock never sees the event queued but not yet delivered.
            synchronized (eventCollector) {
                if(eventCollector.listener instanceof EventListenerImpl) {
                    // Only an EventListenerImpl listener also gets the event added to
                    // pendingEvents; every listener type receives onEvent either way.
                    eventCollector.pendingEvents.add(itemEvent);
                }
                eventCollector.listener.onEvent(itemEvent);
            }
    }

    @Override
    public final void onActivityResult(Object obj) {
        ProfileFragment profileFragment = (ProfileFragment) target;
        ActivityResult result = (ActivityResult) obj;
        int index = ProfileFragment.DEFAULT_INDEX;
        // Resets profile data for any result, whatever its code or data.
        profileFragment.getViewModel().resetProfileData();
    }

    @Override
    public final String formatValue(float value) {
        Function1 function1 = (Function1) target;
        int style = PriceRangeFilterSheet.STYLE_NORMAL;
        // The float is boxed before the Kotlin function is invoked, and the result is cast to
        // String, so a function that returns another type throws ClassCastException.
        return (String) function1.invoke(value);
    }

    @Override

        public final Task then(Object tResult) {
            com.google.firebase.remoteconfig.internal.a_2.a_3 callable = (com.google.firebase.remoteconfig.internal.a_2.a_3) target;
            ConfigSnapshot configFetchHandler = (ConfigSnapshot) tResult;
            int[] intervals = com.google.firebase.remoteconfig.internal.a_2.j;
            // Returns a task that is already complete, with the target object as its result.
            return Tasks.forResult(callable);
       }

    @Override
    public final void onRefresh() {
        WebView webView = (WebView) target;
        // Every pull-to-refresh reloads the current page of the target WebView.
        webView.reload();
    }

    @Override
    public final void onComplete(Task task) {
        FragmentActivity activity = (FragmentActivity) this.target;
        if (task.isSuccessful()) {
            // The dialog is shown only while the activity is resumed; a successful review request
            // that arrives at any other time is dropped with no log.
            if (activity.getLifecycle().getCurrentState() == Lifecycle.State.RESUMED) {
                int style = ThumbsFeedbackDialog.STYLE_NORMAL;
                Object result = task.getResult();
                ReviewInfo info = (ReviewInfo) result;
                ThumbsFeedbackDialog thumbsFeedbackDialog = new ThumbsFeedbackDialog();
                Bundle bundle = new Bundle();
                // The ReviewInfo goes into the dialog's arguments under the "ReviewInfo" key, and
                // the dialog is shown with the tag "appReview".
                bundle.putParcelable("ReviewInfo", info);
                thumbsFeedbackDialog.setArguments(bundle);
                thumbsFeedbackDialog.show(activity.getSupportFragmentManager(), "appReview");
                Koin koinContext = GlobalContext.INSTANCE.getOrNull();
                // The prompt time is saved only after the dialog is shown; without a Koin context
                // this throws IllegalStateException.
                if (koinContext != null) {
                    ((UserPreferences)koinContext.get(Reflection.getOrCreateKotlinClass(UserPreferences.class), null, null)).saveReviewPromptTime();
                } else {
                    throw new IllegalStateException("KoinApplication has not been started".toString());
                }
            }
        } else {
            // A failed review request is only logged: no dialog is shown and no prompt time is
            // saved.
            Logger2.log.debug("Request review was not successful sData");
        }
    }
}
