/*
 * Lists auth screens, each paired with a string value (null only for NONE), and sends a constant
 * through a Parcel by writing its constant name and reading it back with valueOf.
 */
package login

import android.os.Parcel
import android.os.Parcelable

enum class AuthScreen(val value: String?) : Parcelable {

    CART("shopping_bag"),
    DROPLIST("droplist"),
    LOGIN("login"),
    ONBOARDING("onboarding_welcome"),
    SHOPPING_UPDATES("shopping_updates"),

    PRODUCT_DETAIL("product_detail"),
    PRODUCT_TILE("product_tile"),
    RECENTLY_VIEW_PRODUCT_TILE("recently_view_product_tile"),
    STORE_FRONT_PRODUCT_TILE("store_front_product_tile"),
    PROFILE("profile"),
    PROFILE_WALLET("profile_wallet"),
    PROFILE_HONEY_GOLD("profile_honey_gold"),
    REGISTER("register"),
    STORE("store"),
    WEB_VIEW_CHECKOUT_MODAL("checkout_web_view_modal"),
    NONE(null);

    companion object CREATOR : Parcelable.Creator<AuthScreen> {
        override fun createFromParcel(parcel: Parcel): AuthScreen {
            // Parses the constant name, not the value: "PROFILE" yields PROFILE, but "profile"
            // makes valueOf throw, and a null string fails at the non-null assertion.
            return AuthScreen.valueOf(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<AuthScreen?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Writing name instead of value lets NONE, whose value is null, round-trip like the other
        // constants.
        parcel.writeString(name)
    }
}
