/*
 * Serves any Item type by reflection: isForItem accepts Items that are instances of itemClass,
 * createView calls viewClass's public one-argument Context constructor, and bindItem binds the
 * item through the view's BindableView with viewModelOwner.
 */
package app.adapter

import android.content.Context
import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView

@Suppress("UNCHECKED_CAST")
class ClassDelegate(
    val itemClass: Class<*>,
    val viewClass: Class<*>,
    val viewModelOwner: LifecycleOwner
) : AdapterDelegate<Any, Item, View>() {

    override fun isForItem(item: Any?, items: ArrayList<Any?>): Boolean {
        // Entries that are not an Item are not handled by this delegate.
        return item is Item && itemClass.isInstance(item)
    }

    override fun bindItem(view: View, item: Any?) {
        val bindableView = view as BindableView<Item>
        bindableView.bind(item as Item, viewModelOwner)
    }

    override fun createView(parent: RecyclerView): View {
        try {
            return viewClass.getConstructor(Context::class.java).newInstance(parent.context) as View
        } catch (t: Throwable) {
            // Any reflection failure, such as a missing constructor, becomes an Error and ends
            // view creation.
            throw Error(t)
        }
    }
}
