package mergedbindings

import android.view.View

/** The views of a layout made of a single fragment container; [layout] tells which layout. */
class EventBus(val layout: Int, val root: View, val container: View)
