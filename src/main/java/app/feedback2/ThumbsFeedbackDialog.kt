/*
 * Shows a bottom sheet asking for thumbs-up or thumbs-down feedback and records analytics for each
 * outcome. Cancelling and thumbs-down both send interaction events, and thumbs-down also dismisses
 * the sheet. Thumbs-up goes to a DispatchingClickListener together with any ReviewInfo passed in
 * the arguments. Creating the view also records a screen view on the SdataTracker taken from Koin.
 */
package app.feedback2

import analytics.SdataTracker
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.callbacks2.DispatchingClickListener
import app.databinding.TwoImageBinding
import app.util2.CrashLogger
import app.util2.LogLevel
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.play.core.review.ReviewInfo
import com.ixdabex.honeyandroid.R
import com.ixdabex.honeyandroid.sdata.events.AppMobileInteraction
import org.koin.core.context.GlobalContext
import java.util.Date

class ThumbsFeedbackDialog : BottomSheetDialogFragment() {

    /**
     * Assigned in onCreateView; reading it before then throws.
     */
    lateinit var binding: TwoImageBinding

    override fun onCancel(dialog: DialogInterface) {
        SdataTracker.fillAndSend(AppMobileInteraction("feedback:cancelled"))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val dataBinding = DataBindingUtil.inflate<TwoImageBinding>(inflater, R.layout.app_review_dialog, container, false, null)
        binding = dataBinding
        dataBinding.setLifecycleOwner(this)

        // Null when there are no arguments or no "ReviewInfo" entry; the thumbs-up listener receives
        // it unchanged.
        val reviewInfo = arguments?.getParcelable<ReviewInfo>("ReviewInfo")
        binding.mFirstImage.setOnClickListener {
            SdataTracker.fillAndSend(AppMobileInteraction("feedback:thumbsdown"))
            dismiss()
        }
        binding.mSecondImage.setOnClickListener(DispatchingClickListener(1, this, reviewInfo))

        // Throws IllegalStateException if Koin has not been started, so the view can only be
        // created after Koin starts.
        val koin = GlobalContext.getOrNull()
            ?: throw IllegalStateException("KoinApplication has not been started")
        val tracker: SdataTracker = koin.get()
        // Records the screen view only when the screen changes
        if ("thumbs_feedback" != tracker.currentScreen) {
            val date = Date()
            // The old current screen becomes the previous one before the new screen name and its
            // start time replace it.
            tracker.previousScreen = tracker.currentScreen
            tracker.currentScreen = "thumbs_feedback"
            tracker.currentScreenStart = date
            tracker.networkSDataRepository.trackScreen("thumbs_feedback")
            CrashLogger.log("ScreenView: " + "thumbs_feedback", LogLevel.BREADCRUMB)
        }

        return binding.root
    }

}
