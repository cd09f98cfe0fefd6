/*
 * Base for the app's activities that finds the visible fragment under the navigation host and can
 * reset view models across that fragment tree and the activity. A returning result carrying
 * trigger_data_refresh runs clearViewModels, which clears Clearable view models reached by
 * reflection into each ViewModelStore, re-emits the stored email and finally clears the activity
 * itself. onStart checks connectivity and registers a keyboard visibility listener that onStop
 * removes, so the two calls stay paired.
 */
package com.ixdabex.honeyandroid

import android.content.Intent
import android.os.BadParcelableException
import android.os.Bundle
import android.os.PersistableBundle
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore
import androidx.navigation.fragment.NavHostFragment
import androidx.appcompat.app.AppCompatActivity
import org.koin.core.context.GlobalContext
import java.lang.reflect.Field
import livedata.isMainThread
import logging.Logger2
import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent
import net.yslibrary.android.keyboardvisibilityevent.Unregistrar
import listeners.ConnectivityListener
import app.support2.NoConnectionNavigator
import app.repository.UserRepository
import app.ui2.HoneyNetworkCallback
import viewmodel.Clearable

abstract class BaseActivity : AppCompatActivity() {

    private var keyboardUnregistrar: Unregistrar? = null

    // Looked up in Koin on every access
    private val appState: UserRepository
        get() {
            val koin = GlobalContext.getOrNull()
                ?: throw IllegalStateException("KoinApplication has not been started")
            return koin.get(UserRepository::class)
        }

    /**
     * Returns the first visible child of the navigation host, or null when there is no host or no
     * visible child.
     */
    fun findVisibleFragment(): Fragment? {
        // Uses the open findNavHostFragment, so subclasses may supply their own host.
        return findNavHostFragment()?.childFragmentManager?.fragments?.firstOrNull { it.isVisible }
    }

    open fun onVisibilityChanged(visibility: Boolean) {
    }

    fun clearViewModels() {
        // A lazy sequence of visible child fragments; when the host is missing it is null, the
        // fragment step is skipped and the rest still runs.
        val currentFragment = findNavHostFragment()?.childFragmentManager?.fragments?.asSequence()?.filter { it.isVisible }
        // Clear the current fragments viewModels
        currentFragment?.forEach { fragment ->
            (viewModelMapField.get(fragment.viewModelStore) as? HashMap<*, *>)?.forEach {
                (it.value as? Clearable)?.clear()
            }
            (fragment as? Clearable)?.clear()
        }
        // Re-emit the email address so its observers receive it again
        val emailAddressLiveData = appState.observeEmail()
        // setValue is only allowed on the main thread; elsewhere postValue delivers the value read
        // now, later.
        if (isMainThread()) {
            emailAddressLiveData.value = emailAddressLiveData.value
        } else {
            emailAddressLiveData.postValue(emailAddressLiveData.value)
        }
        // Clear the current activities viewModels
        (viewModelMapField.get(viewModelStore) as? HashMap<*, *>)?.forEach {
            (it.value as? Clearable)?.clear()
        }
        // Then finally the activity
        if (this is Clearable) {
            (this as Clearable).clear()
        }
    }

    final override fun onActivityReenter(resultCode: Int, data: Intent?) {
        try {
            // Only a true trigger_data_refresh extra clears anything; reading extras can throw,
            // and the exception is logged so super is still called.
            if (data != null && data.getBooleanExtra("trigger_data_refresh", false)) {
                clearViewModels()
            }
        } catch (e: BadParcelableException) {
            Logger2.Default.error(e.localizedMessage)
        } catch (e: RuntimeException) {
            Logger2.Default.error(e.localizedMessage)
        }
        super.onActivityReenter(resultCode, data)
    }

    final override fun onCreate(savedInstanceState: Bundle?, persistentState: PersistableBundle?) {
        super.onCreate(savedInstanceState, persistentState)
    }

    final override fun onStart() {
        super.onStart()
        // Checked on every start, so coming back to a lost network also opens the no-connection
        // screen.
        if (!ConnectivityListener.isNetworkConnected(this)) {
            NoConnectionNavigator.openNoConnection(this)
        }
        try {
            // Dropping any earlier registration first keeps repeated starts from stacking
            // listeners.
            keyboardUnregistrar?.unregister()
            keyboardUnregistrar = KeyboardVisibilityEvent.registerEventListener(this, HoneyNetworkCallback(this))
        } catch (e: Exception) {
            Logger2.Default.error("KeyboardVisibilityEvent.setEventListener Error $e")
        }
    }

    override fun onStop() {
        keyboardUnregistrar?.unregister()
        keyboardUnregistrar = null
        super.onStop()
    }

    /**
     * Up navigation behaves like back and is always reported as handled.
     */
    final override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    open fun findNavHostFragment(): NavHostFragment? {
        // Null when nav_host_fragment is absent or holds another fragment type.
        return supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as? NavHostFragment
    }

    companion object {
        // Reflective handle on the internal map of view models inside a ViewModelStore
        @JvmField
        val viewModelMapField: Field = ViewModelStore::class.java.declaredFields.first { it.name == "map" }
                .also { it.isAccessible = true }
    }

}
