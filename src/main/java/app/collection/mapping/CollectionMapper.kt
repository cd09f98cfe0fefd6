/*
 * Converts collection query results into the network-config models. toExploreCollection walks one
 * fetched collection: it turns each store fragment into a Store through toStore and each deal
 * fragment into a StoreDeal through toStoreDeal. It copies the remaining fields across under their
 * new names. The functions share no state and may be called in any order.
 */
package app.collection.mapping

import app.collections2.toCouponData
import app.graphql3.GetCollectionQuery
import app.search.Priority
import app.store2.CouponDataFragment
import com.ixdabex.honeyandroid.mobileapi.fragment.CollectionStoreDealFragment
import com.ixdabex.honeyandroid.mobileapi.fragment.CollectionStoreFragment
import com.ixdabex.networkconfig.model.ExploreCollection
import com.ixdabex.networkconfig.model.ExploreCollectionRecipe
import com.ixdabex.networkconfig.model.Store
import com.ixdabex.networkconfig.model.StoreBasicInfo
import com.ixdabex.networkconfig.model.StoreCashbackOffer
import com.ixdabex.networkconfig.model.StoreDeal
import java.math.BigDecimal

/**
 * The timestamp is cast to BigDecimal and must be a whole number within Long range: 1700000000000
 * becomes that Long, while 1.5 makes longValueExact throw ArithmeticException, and a value of
 * another type fails the cast.
 */
fun CollectionStoreDealFragment.toStoreDeal() =
    StoreDeal(
        dealId = dealId,
        code = code,
        description = description,
        appliedCount = appliedCount,
        appliedLastTs = (appliedLastTs as BigDecimal).longValueExact(),
        rank = rank,
        hidden = hidden,
        store = StoreBasicInfo(
            storeId = store.storeId,
            name = store.name
        ),
    )

fun CollectionStoreFragment.toStore(
    couponData: List<CouponDataFragment>,
    priority: Priority?,
): Store =
    Store(
        storeId = storeId,
        name = name,
        publicCouponCount = publicCouponCount,
        currentCashbackOffer = currentCashbackOffer?.fragments?.storesCashbackOfferResponseFragment?.let {
            StoreCashbackOffer(
                isActive = it.isActive,
                fixedRatePercent = it.fixedRatePercent,
                minPercent = it.minPercent,
                maxPercent = it.maxPercent,
                minFlatFee = it.minFlatFee,
                maxFlatFee = it.maxFlatFee,
            )
        },
        couponData = couponData.map { it.toCouponData() }.toTypedArray(),
        priority = priority,
        label = label,
    )

fun GetCollectionQuery.GetCollection.toExploreCollection() =
    ExploreCollection(
        collectionId = collectionId,
        collectionRecipe = ExploreCollectionRecipe(collectionRecipe.recipe.value),
        imageUrl = imageUrl,
        stores = this@toExploreCollection.stores?.map { store ->
            store.fragments.collectionStoreFragment.toStore(
                store.couponData.map { it.fragments.couponDataFragment },
                null,
            )
        },
        dealsRedesign = this@toExploreCollection.deals?.map { it.fragments.collectionStoreDealFragment.toStoreDeal() },
        name = title,
        photo = heroImageUrl,
        presentationProperties = template,
        preface = preface,
    )
