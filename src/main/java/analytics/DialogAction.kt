package analytics

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Annotation names and value strings are identical for all three constants.
 */
@Parcelize
enum class DialogAction(val value: String) : Parcelable {
    @em.j_2(name = "show") SHOW("show"),
    @em.j_2(name = "click") CLICK("click"),
    @em.j_2(name = "close") CLOSE("close")
}
