/*
 * Passes each Boolean from the view model's closeFlow to the activity's finishWithResult, so a
 * close event ends onboarding with that result.
 */
package app.updates.onboarding

import com.ixdabex.honeyandroid.ui.allaTra.onboarding.UpdatesOnboardingActivity
import kotlinx.coroutines.flow.FlowCollector

class CloseFlowCollector(
    private val activity: UpdatesOnboardingActivity
) {
    /**
     * Suspends until the calling coroutine is cancelled, because a shared flow never completes.
     */
    suspend fun run() {
        activity.viewModel.closeFlow
            .collect(CloseFlowSink(activity))
    }

    private class CloseFlowSink(
        private val activity: UpdatesOnboardingActivity
    ) : FlowCollector<Boolean> {
        override suspend fun emit(value: Boolean) {
            activity.finishWithResult(value)
        }
    }
}
