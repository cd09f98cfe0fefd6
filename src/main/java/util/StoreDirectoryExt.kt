package util

import androidx.fragment.app.DialogFragment
import app.store2.SearchStoreFragment

/** A store with an active gold bonus. */
fun SearchStoreFragment.isGold(): Boolean = honeyGoldBonus?.fragments?.searchHoneyGoldBonusFragment?.active == true

/** No dialog yet, or its window is not showing. */
fun DialogFragment?.isNotShowing(): Boolean = this?.dialog?.isShowing != true
