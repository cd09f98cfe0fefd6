package analytics

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
enum class CheckoutVariant(val variant: String) : Parcelable {
    @em.j_2(name = "initial") INITIAL("initial"),
    @em.j_2(name = "apply_codes") APPLY_CODES("apply_codes"),
    @em.j_2(name = "pay_in_4") PAY_IN_4("pay_in_4"),
    @em.j_2(name = "gift_card") GIFT_CARD("gift_card"),
}
