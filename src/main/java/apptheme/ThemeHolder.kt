package apptheme

import android.content.Context
import com.ixdabex.honeyandroid.R

/** The theme chosen for the in-app browser, read once from preferences (0 = not read yet). */
class ThemeHolder {
    companion object {
        var instance: ThemeHolder? = null
        var theme: Int = 0
    }

    /** The saved theme ("MyTheme"/"keyTheme"), read once; while none is saved, the browser theme without window action bar. */
    fun themeFor(context: Context): Int {
        if (theme == 0) {
            theme = context.applicationContext.getSharedPreferences("MyTheme", Context.MODE_PRIVATE).getInt("keyTheme", 0)
        }
        return if (theme != 0) theme else R.style.IabTheme_NoActionBar
    }
}
