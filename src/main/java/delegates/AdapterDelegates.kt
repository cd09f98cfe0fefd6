package delegates

import androidx.lifecycle.LifecycleOwner
import app.adapter.ClassDelegate

/** The delegate that draws items of this class with [viewClass]. */
fun Class<*>.adapterDelegate(viewClass: Class<*>, owner: LifecycleOwner) = ClassDelegate(this, viewClass, owner)
