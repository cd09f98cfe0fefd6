/*
 * Launches the wallet activity on a plain Application and checks the title and the empty view. It
 * then posts a PaymentMethodAdded event on WalletEventBus and checks the list and the empty view
 * again. Last, it opens the card form and checks the number field's error, first after focus
 * leaves a short number and then after a full number is typed. Idling the main looper after the
 * post and after the click runs the queued work before the checks.
 */
package browser

import android.app.Application
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.shared.core.iab.wallet.events.WalletEvent
import app.shared.core.iab.wallet.events.WalletEventBus
import com.google.android.material.textfield.TextInputLayout
import com.ixdabex.honeyandroid.R
import com.ixdabex.honeyandroid.inappbrowser.wallet.WalletActivity
import com.ixdabex.honeyandroid.network.api.honey.models.WalletPayPalAccount
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Job 55: the wallet lists added payment methods and opens the card form, which flags a bad number. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class WalletTest {
    @Test
    fun listsAddedMethodsAndValidatesANewCard() {
        val activity = Robolectric.buildActivity(WalletActivity::class.java).setup().get()
        assertEquals("Wallet", activity.supportActionBar!!.title)
        val empty = activity.findViewById<View>(R.id.empty_view)!!
        assertEquals(View.VISIBLE, empty.visibility)

        // A PayPal account method with id pp1 is added through the bus, not through the list.
        WalletEventBus.post(WalletEvent.PaymentMethodAdded(WalletPayPalAccount("pp1", "t", true, "a@b.example", null)))
        shadowOf(Looper.getMainLooper()).idle()
        // With one method added the list holds two items and the empty view is hidden.
        assertEquals(2, activity.findViewById<RecyclerView>(R.id.recycler_view)!!.adapter!!.itemCount)
        assertEquals(View.GONE, empty.visibility)

        activity.findViewById<View>(R.id.btn_card)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val number = activity.findViewById<TextInputLayout>(R.id.card_number_layout)!!
        number.editText!!.setText("4111")
        // Calling the focus listener with hasFocus false acts as leaving the field, which checks
        // the four-digit "4111" and flags it.
        number.editText!!.onFocusChangeListener.onFocusChange(number.editText, false)
        assertNotNull(number.error)
        // Typing a full sixteen-digit number clears the error without another focus change.
        number.editText!!.setText("4111 1111 1111 1111")
        assertEquals(null, number.error)
    }
}
