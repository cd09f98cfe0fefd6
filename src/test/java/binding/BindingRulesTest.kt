/*
 * Binds the store row's view to its view model under a lifecycle owner driven by hand, and checks
 * when the action button's text follows the model. The bind helper sets the owner's state, binds,
 * drains the main looper and asserts the activate text, so each test starts from the same button.
 * A field change must show after a looper idle alone. A LiveData value must wait until the owner
 * reaches STARTED. The last test checks that clicking the activated button hands the store to the
 * model's callback.
 */
package binding

import android.os.Looper
import android.view.ContextThemeWrapper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import app.store.doublegold.ActivationState
import app.store.doublegold.StoreDoubleGoldView
import app.store.doublegold.StoreDoubleGoldViewModel
import com.ixdabex.honeyandroid.R
import com.ixdabex.honeyandroid.api.honey.model.Store
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import support.AppTest

/** The data-binding stand-in's rules under the explore double-rewards store row (its view binds as in the store carousel):
 *  a change of an observed field rebinds by itself, and LiveData reaches the views only once the lifecycle owner has started. */
@RunWith(RobolectricTestRunner::class)
class BindingRulesTest : AppTest() {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * A bare LifecycleOwner with no activity behind it, so its state is only what the test last
     * set on the registry.
     */
    private val owner = object : LifecycleOwner {
        val registry = LifecycleRegistry(this)
        override val lifecycle: Lifecycle get() = registry
    }
    /**
     * The trailing lambda receives the store when the activated button is clicked, as the last
     * test shows; here it does nothing.
     */
    private val model = StoreDoubleGoldViewModel(Store("s1", "Shop"), "c1", 0) {}
    /**
     * The view is created under the app theme so its styled attributes resolve.
     */
    private val view = StoreDoubleGoldView(ContextThemeWrapper(app, R.style.AppTheme))
    private val button get() = view.binding.actionButton

    private fun bind(state: Lifecycle.State) {
        owner.registry.currentState = state
        view.bind(model, owner)
        // Idling the main looper runs binding work posted there before the text is read.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(app.getString(R.string.double_gold_store_activate), button.text.toString())
    }

    @Test
    fun observedFieldChangeRebindsWithoutBeingAsked() {
        bind(Lifecycle.State.RESUMED)
        // Nothing calls executePendingBindings or bind again, so the ellipsis text can only come
        // from the observed field's change rebinding the view.
        model.setActivationState(ActivationState.ACTIVATING)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(app.getString(R.string.ellipse), button.text.toString())
    }

    @Test
    fun liveDataWaitsUntilTheOwnerStarts() {
        bind(Lifecycle.State.CREATED)
        // The owner is only CREATED, so the LiveData observer is inactive and the button keeps the
        // activate text after the idle.
        model.activatedLiveData.value = true
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(app.getString(R.string.double_gold_store_activate), button.text.toString())
        // Reaching STARTED makes the observer active and delivers the latest value; the idle then
        // runs the rebind.
        owner.registry.currentState = Lifecycle.State.STARTED
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(app.getString(R.string.double_gold_store_activated), button.text.toString())
        // Index 0 of compoundDrawables is the left drawable: the activated state sets an icon
        // there.
        assertNotNull(button.compoundDrawables[0])
    }

    @Test
    fun activatedStoreButtonOpensTheStore() {
        var opened: Store? = null
        val activated = StoreDoubleGoldViewModel(Store("s1", "Shop"), "c1", 0) { opened = it }
        // RESUMED before binding, so the value set next is delivered at once.
        owner.registry.currentState = Lifecycle.State.RESUMED
        view.bind(activated, owner)
        activated.activatedLiveData.value = true
        shadowOf(Looper.getMainLooper()).idle()
        button.performClick()
        // The callback gets the model's store, so its id is the one the model was built with.
        assertEquals("s1", opened?.storeId)
    }
}
