package app.clicks3

import android.view.View
import android.view.ViewTreeObserver
import android.widget.PopupWindow
import java.lang.ref.WeakReference

/** A popup shown over an anchor view; closing it removes the anchor's scroll listener. */
interface PopupAnchorHolder {
    val anchorRef: WeakReference<View>
    val scrollListener: ViewTreeObserver.OnScrollChangedListener
    val popup: PopupWindow?
}
