package app.model

import com.ixdabex.honeyandroid.api.honey.model.Product

/** True while the product carries an offer whose end date (ms) is still ahead. */
fun Product.hasOffer(): Boolean = (offer?.endDate ?: 0L) > System.currentTimeMillis()
