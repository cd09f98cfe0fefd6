package layouts

import android.widget.ProgressBar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

/** Views of honey_cbs_cashback_stores_list_fragment. */
class CashbackListBinding(
    val rootView: ConstraintLayout,
    val root: ConstraintLayout,
    val list: RecyclerView,
    val progress: ProgressBar
)
