/*
 * The test runs TorteZoDialogFragment in a plain FragmentActivity under a bare Application. Koin
 * is started only for this test, with a single view model built on a hand-written
 * CreditPresentmentSource. The source records each string given to trackEvent. The sheet gets a
 * TouchpointResponseData in its arguments and is shown, and the main looper is idled before its
 * views and the recorded events are read.
 */
package drawer

import android.app.Application
import android.os.Bundle
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.ixdabex.honeyandroid.honeyJsBridge.network.api.honey.contracts.CreditPresentmentCookie
import app.data.CreditPresentmentSource
import app.tortezo.TorteZoDialogFragment
import app.tortezo.TorteZoDialogFragmentViewModel
import com.ixdabex.honeyandroid.R
import com.ixdabex.honeyandroid.honeyJsBridge.models.TouchpointResponseData
import com.ixdabex.honeyandroid.honeyJsBridge.network.api.honey.ResultWrapper
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

/** Job 53: the pay-later sheet shows the touchpoint's texts and reports its impression URL once. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PayLaterSheetTest {
    /**
     * trackEvent fills this list and the final assertion reads it; JUnit makes a new instance for
     * each test, so it starts empty.
     */
    private val tracked = mutableListOf<String>()

    @After
    fun stop() = stopKoin()

    @Test
    fun showsTouchpointAndTracksImpression() {
        // The payments provider's host has no stand-in: its source records what the sheet sends.
        val source = object : CreditPresentmentSource {
            // The cookie call succeeds with no cookie.
            override suspend fun getCreditPresentmentCookie(): ResultWrapper<CreditPresentmentCookie?> = ResultWrapper.Success(null)
            override suspend fun trackEvent(jsonEventString: String): ResultWrapper<String?> {
                tracked += jsonEventString
                return ResultWrapper.Success("")
            }
        }
        startKoin { modules(module { viewModel { TorteZoDialogFragmentViewModel(source) } }) }
        val controller = Robolectric.buildActivity(FragmentActivity::class.java)
        // The theme is set before setup runs onCreate, so the sheet's layouts inflate with the
        // app's theme attributes.
        controller.get().setTheme(R.style.AppTheme)
        val activity = controller.setup().get()
        val sheet = TorteZoDialogFragment().apply {
            arguments = Bundle().apply {
                // The three texts are the title, body and button text checked below; the last of
                // the three URLs is the one expected in tracked.
                putParcelable("touchpoint_response_data", TouchpointResponseData(null, "Pay in 4", "Split your purchase", "Learn more",
                    "https://pay.example/learn", "https://pay.example/click", "https://pay.example/impression"))
            }
        }
        sheet.show(activity.supportFragmentManager, "pay_in_four")
        // Idling runs the fragment transaction that show queued, and any work it posted, before
        // the views are read.
        ShadowLooper.idleMainLooper()

        val view = sheet.requireView()
        assertEquals("Pay in 4", view.findViewById<TextView>(R.id.pay_in_four_title)!!.text.toString())
        assertEquals("Split your purchase", view.findViewById<TextView>(R.id.pay_in_four_body)!!.text.toString())
        assertEquals("Learn more", view.findViewById<TextView>(R.id.confirm)!!.text.toString())
        // Only the impression URL is recorded, and only once; showing the sheet reports neither
        // the learn-more nor the click URL.
        assertEquals(listOf("https://pay.example/impression"), tracked)
    }
}
