package toast

import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView

/** Views of iab_top_toast_view. */
class TopToastViewBinding(val root: FrameLayout, val card: CardView, val image: ImageView, val title: TextView)
