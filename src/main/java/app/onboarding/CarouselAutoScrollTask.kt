package app.onboarding

import com.ixdabex.honeyandroid.ui.onboarding.OnboardingCarouselFragment
import java.util.TimerTask

/**
 * Timer task that posts the fragment's auto-scroll runnable to its handler.
 */
class CarouselAutoScrollTask(
    private val fragment: OnboardingCarouselFragment
) : TimerTask() {

    override fun run() {
        // Runs on the timer's thread. Posting hands the runnable to the fragment's handler
        // instead.
        fragment.handler.post(fragment.nextPageRunnable)
    }
}
