package analytics

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Annotation names match the value strings exactly for every constant.
 */
@Parcelize
enum class ClickTarget(val value: String) : Parcelable {
    @em.j_2(name = "click_learn_more") CLICK_LEARN_MORE("click_learn_more"),
    @em.j_2(name = "click_default") CLICK_DEFAULT("click_default"),
    @em.j_2(name = "click_terms") CLICK_TERMS("click_terms"),
}
