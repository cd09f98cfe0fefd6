package support

import android.content.Context
import app.util2.KeyStoreCipher
import com.ixdabex.honeyandroid.HoneyApplication

/** The app on an install whose id is known: the feature monitors, which hash the install id with each store's seed, place it the
 *  same way on every run (gold: Acme Outfitters and Cobalt Electronics enabled, Evergreen Apparel disabled, Beacon Books outside the
 *  population; offers alike for the stores with coupons). */
class KnownInstallApp : HoneyApplication() {
    override fun onCreate() {
        getSharedPreferences("encrypted_prefs", Context.MODE_PRIVATE).edit().putString("MOBILE_INSTALL_ID_KEY", KeyStoreCipher.encrypt(INSTALL_ID)).commit()
        super.onCreate()
    }

    companion object {
        const val INSTALL_ID = "1000000000000000014"
    }
}
