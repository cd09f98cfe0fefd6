/*
 * Inflates two data-bound layouts with a plain Application context and checks what they show. One
 * is a version row filled from its item; the other is a hero header whose title follows a LiveData
 * once a resumed lifecycle owner is attached. Each binding is driven by hand with setVariable and
 * executePendingBindings rather than by an activity.
 */
package binding

import android.app.Application
import android.view.LayoutInflater
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import app.databinding.TextItemBinding
import app.listitems.TitledTextItem
import app.ui.country.VersionItem
import com.ixdabex.honeyandroid.R
import databinding.CollectionHeroHeaderBinding
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DataBindingTest {
    private val inflater = LayoutInflater.from(RuntimeEnvironment.getApplication())

    @Test
    fun versionViewShowsItsItem() {
        val binding = DataBindingUtil.inflate<TextItemBinding>(inflater, R.layout.version_view, null, false)
        binding.setVariable(VersionItem())
        binding.executePendingBindings()
        // The expected text is fixed, so this assertion has to change whenever the shown version
        // changes.
        assertEquals("Version 3.19.0 (111276)", (binding.root as TextView).text.toString())
    }

    @Test
    fun heroHeaderFollowsItsLiveData() {
        val owner = object : LifecycleOwner {
            val registry = LifecycleRegistry(this)
            override val lifecycle: Lifecycle get() = registry
        }
        // The owner is RESUMED before it is attached, so the title's LiveData is active from the
        // first bind.
        owner.registry.currentState = Lifecycle.State.RESUMED
        val binding = DataBindingUtil.inflate<CollectionHeroHeaderBinding>(inflater, R.layout.collection_hero_header, null, false)
        // Only a title is given, and the subtitle view is expected to be GONE.
        val item = TitledTextItem("Deals", null, null)
        binding.lifecycleOwner = owner
        binding.setVariable(item)
        binding.executePendingBindings()
        assertEquals("Deals", binding.title.text.toString())
        assertEquals(android.view.View.GONE, binding.subtitleView.visibility)
        // The LiveData change marks the binding dirty; executePendingBindings applies it now
        // instead of on the next frame.
        item.title.value = "Top deals"
        binding.executePendingBindings()
        assertEquals("Top deals", binding.title.text.toString())
    }
}
