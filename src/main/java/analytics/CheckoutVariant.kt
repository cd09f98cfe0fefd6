/*
 * Parcelable checkout variants whose Moshi JSON names equal their variant strings, so serialized
 * JSON and the variant property carry the same text.
 */
package analytics

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
enum class CheckoutVariant(val variant: String) : Parcelable {
    @com.squareup.moshi.Json(name = "initial") INITIAL("initial"),
    @com.squareup.moshi.Json(name = "apply_codes") APPLY_CODES("apply_codes"),
    @com.squareup.moshi.Json(name = "pay_in_4") PAY_IN_4("pay_in_4"),
    @com.squareup.moshi.Json(name = "gift_card") GIFT_CARD("gift_card"),
}
