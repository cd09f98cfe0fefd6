package analytics

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Each constant's annotation name and value hold the same string.
 */
@Parcelize
enum class CopyAction(val value: String) : Parcelable {
    @em.j_2(name = "view") VIEW("view"),
    @em.j_2(name = "copy") COPY("copy"),
}
