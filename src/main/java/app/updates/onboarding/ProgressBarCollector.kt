/*
 * Animates the activity's progress bar toward each percentage from the view model's progressFlow,
 * stopping any animation still running.
 */
package app.updates.onboarding

import android.animation.ObjectAnimator
import com.ixdabex.honeyandroid.ui.allaTra.onboarding.UpdatesOnboardingActivity
import kotlinx.coroutines.flow.FlowCollector

class ProgressBarCollector(
    private val activity: UpdatesOnboardingActivity
) {
    suspend fun run() {
        activity.viewModel.progressFlow
            .collect(ProgressAnimationSink(activity))
    }

    private class ProgressAnimationSink(
        private val activity: UpdatesOnboardingActivity
    ) : FlowCollector<Int> {
        override suspend fun emit(value: Int) {
            // Cancelling first leaves a single animator on the bar. The new one starts from the
            // bar's current progress, so an update that arrives mid-animation continues from where
            // the bar is.
            activity.animator?.cancel()

            activity.animator = activity.getBinding().progressBar
                .run { ObjectAnimator.ofInt(this, "progress", progress, value) }
                .apply {
                    duration = 300L
                    setAutoCancel(true)
                    start()
                }
        }
    }
}
