/*
 * Displays the how-it-works content as a fragment and forwards a tap on its button to whichever
 * Listener it finds when attached. onAttach searches parent fragments first, then the host
 * context, and keeps only a weak reference to the result. onCreateView assigns the binding that
 * onViewCreated needs before it can set the click listener.
 */
package iab.howitworks

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import com.ixdabex.honeyandroid.R
import com.paypal.uicomponents.UiButton
import java.lang.ref.WeakReference
import layouts.HowItWorksBinding

class HowItWorksFragment : Fragment() {
    /**
     * Held weakly so the fragment does not keep the listener alive; with no listener found, or one
     * already collected, a click does nothing.
     */
    @JvmField var listenerRef: WeakReference<Listener>? = null
    private lateinit var binding: HowItWorksBinding

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        (binding.button as UiButton).setOnClickListener { listenerRef?.get()?.onClose() }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        var parentFragment = parentFragment
        val activity = this.context
        // The closest parent fragment implementing Listener wins over the host context
        while (parentFragment != null) {
            if (parentFragment is Listener) {
                listenerRef = WeakReference(parentFragment)
                return
            }
            parentFragment = parentFragment.parentFragment
        }
        // Reached only when no ancestor fragment implements Listener; a host that does not
        // implement it leaves the reference null.
        listenerRef = if (activity is Listener) WeakReference(activity) else null
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        binding = HowItWorksBinding.bind(inflater.inflate(R.layout.iab_how_it_works_fragment, container, false))
        return binding.root as LinearLayout
    }

    interface Listener {
        fun onClose()
    }
}
