package app.shared.core.iab.giftcards.purchase.valuecard

import androidx.lifecycle.LiveData

/** A gift card offer as its value card shows it: the store's name and the card's value. */
class GiftCardItem(val store: LiveData<String>, val value: LiveData<String>)
