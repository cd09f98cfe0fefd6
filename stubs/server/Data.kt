/*
 * Holds a fixed catalog that is built once on first use, with its times offset from the current
 * clock, and a set of mutable user state that reset() restores. root maps each root field to a
 * resolver that reads its arguments from a map and builds nested maps; some fields are lambdas
 * that take that field's own arguments. A missing argument, an unknown id or a wrong user id
 * throws ApiError, which ApiStubServer.graphql turns into a GraphQL error.
 */
package stubs.server

/** The stand-in server's data set (stores, coupons, products, collections, one user) and one resolver per root field. */
@Suppress("UNCHECKED_CAST")
object Data {
    private const val DAY = 86_400_000L
    // Three days before the data set is first read: offers, double gold and monitor windows hold on the day it runs.
    private val T0 = System.currentTimeMillis() - 3 * DAY
    const val USER_ID = "u1"
    const val EMAIL = "tester@example.com"
    const val PASSWORD = "correct-horse"
    const val GOOGLE_TOKEN = "google-id-token"
    const val FACEBOOK_TOKEN = "facebook-access-token"
    const val PAYPAL_CODE = "paypal-auth-code"

    private class S(val id: String, val name: String, val country: String, val category: String, val coupons: List<Triple<String, String, Boolean>>)
    private class P(val id: String, val store: String, val title: String, val brand: String, val price: Int, val list: Int, val history: List<Int>, val sizes: List<String>)

    private val storeRows = listOf(
        S("s1", "Acme Outfitters", "US", "Clothing", listOf(Triple("SAVE10", "10% off sitewide", false), Triple("FREESHIP", "Free shipping on \$50+", false))),
        S("s2", "Beacon Books", "US", "Books", listOf(Triple("READ5", "\$5 off \$25", false))),
        S("s3", "Cobalt Electronics", "GB", "Electronics", listOf(Triple("VOLT20", "20% off chargers", true), Triple("TECH15", "15% off audio", false))),
        S("s4", "Evergreen Apparel", "US", "Clothing", emptyList()),
        S("s5", "Foxglove Books", "US", "Books", emptyList()),
        S("s6", "Juniper Threads", "US", "Clothing", emptyList()),
    )
    // A store known by id only (deep link, resolver): no coupons, no products; no listing holds it.
    private val unlisted = S("s9", "Dune Garden Supply", "US", "Garden", emptyList())
    // More stores than a directory page holds (50): only a search for their name finds them.
    private val warehouses = (1..60).map { S("w$it", "Warehouse $it", "US", "Home", emptyList()) }
    private val productRows = listOf(
        P("s1-p1", "s1", "Trail Rain Jacket", "Acme", 8999, 12000, listOf(12000, 9999, 8999), emptyList()),
        P("s1-s1_p2_m", "s1", "Merino Hiking Socks", "Acme", 1299, 1299, listOf(1299, 1299), listOf("M", "L")),
        P("s2-p3", "s2", "The Long Road (Hardcover)", "Beacon Press", 1850, 2500, listOf(2500, 1850), emptyList()),
        P("s3-p4", "s3", "USB-C Wall Charger 65W", "Cobalt", 2499, 3999, listOf(3999, 2999, 2499), emptyList()),
        P("s3-p5", "s3", "Noise Cancelling Headphones", "Cobalt", 14999, 19999, listOf(19999, 14999), emptyList()),
    )
    private val collectionRows = listOf(
        Triple("c1", "Trending deals", listOf("s1-p1", "s2-p3", "s3-p5") + (1..45).map { "s3-b$it" } to listOf("s1", "s2")),
        Triple("c2", "Popular stores", emptyList<String>() to listOf("s1", "s2", "s3")),
        Triple("c3", "Tech picks", listOf("s3-p4", "s3-p5") to listOf("s3")),
        Triple("c4", "Top coupons", emptyList<String>() to listOf("s1", "s2", "s3")),
        Triple("c5", "Sound spotlight", listOf("s3-p5") to listOf("s3")),
        Triple("o9IiV__zL", "Double gold stores", emptyList<String>() to listOf("s1", "s2")),
    )
    // The feed's other kinds: a coupon list (its stores' public codes) and a hero; the others' template follows their objects.
    private val kinds = mapOf("c4" to "COUPONS_LIST", "c5" to "HERO")
    // Store collections take the gold stores' recipe; the double gold one (under the id whose stores the app checks for an active one) takes its own.
    private val recipes = mapOf("o9IiV__zL" to "hd4K6cHkj")

    // The user's state, changed by mutations.
    val follows = LinkedHashSet<String>()
    val droplist = LinkedHashMap<String, MutableMap<String, Any?>>()
    val droplistCollections = LinkedHashMap<String, MutableSet<String>>()
    val settings = LinkedHashMap<String, Any?>()
    val tokens = HashSet<String>()
    /** Email accounts: email -> password (the data set's one, then those registered). */
    val accounts = LinkedHashMap<String, String>()
    val activations = LinkedHashSet<Pair<String, String>>()
    val viewedCards = HashSet<String>()
    /** Double gold activations: (store id, user id) -> when activated. */
    val doubleGold = LinkedHashMap<Pair<String, String>, Long>()
    /** The request's Authorization header ("app <access token>", as the app sends it), set by the server for each request. */
    var auth: String? = null
    /** The user's recently viewed product ids, newest first. */
    val recentViews = ArrayList<String>()

    init { reset() }

    fun reset() = synchronized(this) {
        follows.clear(); follows.add("s2")
        droplist.clear(); droplistCollections.clear(); droplistCollections["dc1"] = mutableSetOf()
        accounts.clear(); accounts[EMAIL] = PASSWORD
        tokens.clear(); activations.clear(); viewedCards.clear(); doubleGold.clear(); recentViews.clear()
        doubleGold["s1" to USER_ID] = T0 + DAY
        settings.clear()
        settings.putAll(mapOf("pushNotificationDroplist" to true, "pushNotificationStores" to true, "pushNotificationMarketing" to false, "emailSubscribeNewsOffers" to false))
    }

    private fun minimal(s: S) = mapOf("__typename" to "Store", "storeId" to s.id, "name" to s.name, "label" to s.name, "logoUrl" to "https://img.example/${s.id}.png", "url" to "https://${s.id}.shop.example/")

    private fun coupon(s: S, i: Int) = s.coupons[i].let { (code, desc, hidden) ->
        mapOf("__typename" to "StoreDeal", "dealId" to "${s.id}-d$i", "code" to code, "description" to desc, "hidden" to hidden, "rank" to (i + 1).toDouble(),
            "appliedCount" to 10 * (i + 1), "appliedLastTs" to T0 - i * DAY, "store" to minimal(s))
    }

    private val levels = listOf("Very High", "High", "Medium", "Low", "Very Low")
    private fun level(s: S) = if (s.id == "s2") "MEDIUM" else "HIGH"
    // The search index names the level as the directory shows it ("High"); a store's insights take the enum's name.
    private fun levelText(s: S) = if (s.id == "s2") "Medium" else "High"

    private val allStores: Map<String, Map<String, Any?>> = (storeRows + unlisted + warehouses).associate { s ->
        val coupons = s.coupons.indices.map { coupon(s, it) }
        val offer = mapOf("__typename" to "StoresCashbackOfferResponse", "active" to true, "fixedRatePercent" to 2.0, "isFlatFee" to false, "maxFlatFee" to 0, "maxPercent" to 3.0, "minFlatFee" to 0, "minPercent" to 1.0)
        // s1's metadata turns find savings on: its checkout browser offers to apply its coupons.
        s.id to minimal(s) + mapOf(
            "storeUrl" to "https://${s.id}.shop.example/", "country" to s.country, "storeCountry" to s.country, "metadata" to if (s.id == "s1") """{"androidFSEnabled":true}""" else "{}", "affiliateRestrictions" to null,
            "checkoutState" to "HEALTHY", "supported" to true, "returnInfo" to null, "encryptedMerchantId" to null, "currentDoubleCashbackOffer" to null,
            "doubleGold" to mapOf("__typename" to "GrowthDoubleGoldStoreDetails", "active" to { a: Map<String, Any?> -> (s.id to userOf(a["userId"])) in doubleGold }, "start" to T0, "expires" to T0 + 30 * DAY),
            "tags" to listOf(mapOf("__typename" to "StoreTag", "storeTag" to s.category, "storeTagType" to "CATEGORY")),
            "publicCoupons" to coupons.filter { it["hidden"] == false },
            "publicCouponCount" to { a: Map<String, Any?> -> coupons.count { it["hidden"] == (a["hidden"] == true) } },
            "exploreTopCoupon" to coupons.firstOrNull { it["hidden"] == false },
            "insights" to mapOf("__typename" to "StoreInsights", "couponSuccessLevel" to level(s), "findSavingsStats" to mapOf("__typename" to "FindSavingsStats", "totalAvgPercentSavings24h" to 12.5)),
            "currentCashbackOffer" to offer, "couponSuccessLevel" to levelText(s), "averageSavingsPercentage" to 12.5, "popularity" to 100 - storeRows.indexOf(s),
            "honeyGoldBonus" to mapOf("__typename" to "SearchHoneyGoldBonus", "active" to true, "fixedRatePercent" to 2.0, "flatFee" to null, "goldGiven7d" to 1200, "goldMaxPercent" to 3.0, "goldMinPercent" to 1.0, "maxFlatFee" to null, "minFlatFee" to null),
            "sale" to mapOf("__typename" to "SearchStoreSale", "maxDiscountPercent" to 40, "modeDiscountPercent" to 20, "onSale" to true),
            "isFollowing" to { _: Map<String, Any?> -> s.id in follows },
        )
    }
    private val stores = allStores - unlisted.id - warehouses.map { it.id }

    private fun day(i: Int, n: Int) = java.time.LocalDate.ofEpochDay((System.currentTimeMillis() - (n - 1 - i) * 7 * DAY) / DAY).toString()

    private val products: Map<String, Map<String, Any?>> = productRows.associate { p ->
        val history = p.history.mapIndexed { i, v -> mapOf("day" to day(i, p.history.size), "lo" to v, "hi" to v) }
        p.id to mapOf<String, Any?>(
            "__typename" to "Product", "productId" to p.id, "parentId" to p.id, "variantId" to p.sizes.firstOrNull()?.let { vid(p, it) }, "storeId" to p.store,
            "title" to p.title, "brand" to p.brand, "priceCurrent" to p.price, "priceList" to p.list, "currency" to "USD", "availability" to true,
            "imageUrlPrimary" to "https://img.example/${p.id}.jpg", "imageUrlSecondary" to listOf("https://img.example/${p.id}-2.jpg"),
            "description" to "${p.title} by ${p.brand}", "extDescription" to null, "canonicalUrl" to "https://${p.store}.shop.example/p/${p.id}",
            // Each product is its own cluster, offered in stock by its one store (as productsByCluster lists it).
            "canonicalClusterId" to p.id, "canonicalStats" to mapOf("__typename" to "CanonicalStats", "numUniqueInStockStores" to 1), "dealInsights" to emptyList<Any>(), "defaultTags" to listOf(storeRows.first { it.id == p.store }.category),
            "offer" to if (p.price == p.list) null else mapOf("__typename" to "ProductOffer", "offerId" to "o-${p.id}", "campaignId" to "cmp-${p.store}", "offerValue" to (p.list - p.price) / 10, "startDate" to T0, "endDate" to T0 + 30 * DAY),
            "productDetails" to p.sizes.take(1).associate { "size" to b64(it) },
            "variationInfo" to if (p.sizes.isEmpty()) null else mapOf("minPrice" to p.price, "maxPrice" to price(p, p.sizes.last()), "variantCounts" to mapOf("size" to p.sizes.size)),
            "quantityAllowed" to 5, "quantityInStock" to 20, "updated" to T0, "store" to stores[p.store],
            "priceHistory" to mapOf("__typename" to "PriceHistory", "history" to history),
        )
    }

    // Trending deals (c1) holds 45 more products than these, more than one page of 40; no search finds them.
    private val bulk = (1..45).associate { i -> "s3-b$i" to products.getValue("s3-p4") + mapOf("productId" to "s3-b$i", "parentId" to "s3-b$i", "title" to "USB-C Cable No. $i") }

    // A collection known by its id only: the cash-back stores list reads it.
    private val linkedCollections = listOf(Triple("hS01zxMcm", "Cash back stores", emptyList<String>() to listOf("s1", "s2", "s3")))

    /** A variant's id: ids of the form store_product_option name the option last (the app reads it there). */
    private fun vid(p: P, sz: String) = if ('_' in p.id) "${p.id.substringBeforeLast('_')}_${sz.lowercase()}" else "${p.id}-$sz"
    /** Product details' values come base64-encoded (the app decodes them); a size up costs 2.00 more. */
    private fun b64(s: String) = java.util.Base64.getEncoder().encodeToString(s.toByteArray())
    private fun price(p: P, sz: String) = p.price + 200 * p.sizes.indexOf(sz)
    /** A sized product's other variants: read by id (product, droplist), listed nowhere. */
    private val variants = productRows.flatMap { p -> p.sizes.drop(1).map { sz -> vid(p, sz) to products.getValue(p.id) + mapOf("productId" to vid(p, sz), "variantId" to vid(p, sz),
        "priceCurrent" to price(p, sz), "priceList" to p.list + price(p, sz) - p.price, "productDetails" to mapOf("size" to b64(sz))) } }.toMap()
    private fun product(id: String?) = products[id] ?: variants[id]

    private fun page(l: List<Any?>, offset: Any?, limit: Any?): List<Any?> {
        val o = (offset as? Number)?.toInt() ?: 0
        val n = (limit as? Number)?.toInt()?.takeIf { it > 0 } ?: l.size
        return l.drop(o).take(n)
    }

    private fun csv(v: Any?): List<String>? = when (v) { is List<*> -> v.map { it.toString() }; is String -> if (v.startsWith("[")) csv(parseJson(v)) else v.split(',').filter { it.isNotBlank() }; else -> null }

    /** [hits] in the meta's price order (ascending, then descending where the sort names it), else as they are. */
    private fun <T : Map<String, Any?>> byPrice(hits: List<T>, m: Map<String, Any?>): List<T> {
        val sort = (m["sort"] as? String)?.lowercase() ?: ""
        var sorted = hits
        if ("asc" in sort || "low" in sort) sorted = sorted.sortedBy { it["priceCurrent"] as Int }
        if ("desc" in sort || "high" in sort) sorted = sorted.sortedByDescending { it["priceCurrent"] as Int }
        return sorted
    }

    /** Products matching a query (all words, in title, brand or store name) and the meta filters, sorted and paged. */
    private fun search(query: String?, meta: Map<String, Any?>?): Map<String, Any?> {
        val m = meta ?: emptyMap()
        val words = (query ?: "").lowercase().split(' ').filter { it.isNotBlank() }
        val storeIds = csv(m["storeIds"]) ?: csv(m["storeId"])
        val brands = csv(m["brands"])
        val categories = csv(m["categories"])
        var hits = products.values.filter { p ->
            val text = "${p["title"]} ${p["brand"]} ${(p["store"] as Map<*, *>)["name"]}".lowercase()
            words.all { it in text } && (storeIds == null || p["storeId"] in storeIds) && (brands == null || p["brand"] in brands) &&
                categories?.contains((p["defaultTags"] as List<*>)[0]) != false &&
                (m["minPrice"] as? Number)?.let { (p["priceCurrent"] as Int) >= it.toInt() } != false &&
                (m["maxPrice"] as? Number)?.let { (p["priceCurrent"] as Int) <= it.toInt() } != false &&
                (m["onSaleOnly"] != true || (p["priceCurrent"] as Int) < (p["priceList"] as Int))
        }
        hits = byPrice(hits, m)
        val shown = page(hits, m["offset"], m["limit"])
        val hitStores = hits.map { it["storeId"] }.distinct().map { stores[it] }
        return mapOf(
            "__typename" to "SearchProductResponse", "products" to shown,
            "meta" to mapOf("__typename" to "SearchProductMeta", "total" to hits.size.toString(), "offset" to ((m["offset"] as? Number)?.toInt() ?: 0).toString(),
                "limit" to shown.size.toString(), "maxPrice" to hits.maxOfOrNull { (it["priceCurrent"] as Int + 99) / 100 }, "brands" to hits.map { it["brand"] }.distinct(),
                "categories" to emptyList<Any>(), "colors" to emptyList<Any>(), "related" to emptyList<Any>(), "sizeMenu" to emptyList<Any>(), "group" to null,
                "requestId" to "r-${query.hashCode()}", "spellCorrectedQuery" to null, "stores" to hitStores,
                // Tags are one level deep: unfiltered, the hits' categories under the root (path ""); under a picked category
                // (its path's levels come reversed, comma-joined) that path, with nothing below it.
                "suggestedCategories" to mapOf("__typename" to "SearchCategories", "path" to categories?.reversed()?.joinToString(".").orEmpty(),
                    "categories" to if (categories == null) hits.map { (it["defaultTags"] as List<*>)[0] }.distinct() else emptyList())),
        )
    }

    private fun storesMatching(q: String?) = (stores.values + if (q.isNullOrBlank()) emptyList() else warehouses.map { allStores.getValue(it.id) }).filter { q.isNullOrBlank() || (it["name"] as String).contains(q, true) }

    /** A collection; its product pages and total follow the meta's brands and sort, as the product search does. */
    private fun collection(id: String, m: Map<String, Any?> = emptyMap()): Map<String, Any?>? = (collectionRows + linkedCollections).firstOrNull { it.first == id }?.let { (cid, title, objs) ->
        val ps = objs.first.mapNotNull { products[it] ?: bulk[it] }
        val brands = csv(m["brands"])
        val hits = byPrice(ps.filter { brands == null || it["brand"] in brands }, m)
        val ss = objs.second.mapNotNull { stores[it] }
        mapOf(
            "__typename" to "Collection", "collectionId" to cid, "title" to title, "link" to title, "preface" to "See all ${title.lowercase()}", "template" to (kinds[cid] ?: if (ps.isEmpty()) "STORE_CAROUSEL" else "PRODUCT_CAROUSEL"),
            "objectType" to if (ps.isEmpty()) "STORE" else "PRODUCT", "heroImageUrl" to if (kinds[cid] == "HERO") "https://img.example/$cid-hero.jpg" else null, "imageUrl" to "https://img.example/$cid.jpg",
            "collectionRecipe" to mapOf("__typename" to "CollectionRecipe", "collectionRecipeId" to (recipes[cid] ?: if (ps.isEmpty() && cid !in kinds) "XaOhZ_E3U" else "r-$cid"), "createdAt" to T0, "description" to title, "imageUrl" to "https://img.example/$cid.jpg", "title" to title),
            "objectMetas" to (objs.first + objs.second).map { mapOf("__typename" to "CollectionObjectMeta", "objectId" to it, "recommendationSource" to null) },
            "products" to { a: Map<String, Any?> -> page(hits, a["offset"], a["limit"]) }, "stores" to ss,
            "deals" to ss.flatMap { it["publicCoupons"] as List<*> },
            "meta" to mapOf("__typename" to "CollectionMeta", "total" to hits.size.toString(), "brands" to ps.map { it["brand"] }.distinct(), "stores" to ss, "suggestedCategories" to null),
        )
    }

    private fun user(): Map<String, Any?> = mapOf(
        "__typename" to "User", "userId" to USER_ID, "email" to EMAIL, "maskedEmail" to "t***@example.com", "firstName" to "Test", "lastName" to "User",
        "bio" to null, "created" to T0, "facebookId" to null, "paypalId" to null, "hasImage" to false, "imageUrl" to null, "referralToken" to "ref-u1",
        "registerStatus" to "LOGGED_IN", "countryCode" to "US", "authMethods" to listOf("EMAIL"), "recentSearches" to null,
        "points" to mapOf("__typename" to "Points", "pointsAvailable" to 1500, "pointsPendingDeposit" to 200, "pointsPendingWithdrawal" to 0, "pointsRedeemed" to 500),
        "userSavings" to mapOf("__typename" to "UserSavings", "totalSavingsFound" to droplist.keys.sumOf { id -> product(id)!!.let { p -> ((p["priceList"] as Int) - (p["priceCurrent"] as Int)) / 100.0 } }),
    ) + settings

    /**
     * User resolvers check only that the userId argument names u1. They do not look at the
     * request's token, so they also answer a caller that has no session.
     */
    private fun checkUser(a: Map<String, Any?>) { if (a["userId"] != USER_ID) throw ApiError("User not found: ${a["userId"]}", "NOT_FOUND") }
    /** The user an id names (the feed names the user by email). */
    private fun userOf(id: Any?) = if (id == EMAIL) USER_ID else id
    /** The user whose access token the request carries; without one the API answers 401. */
    private fun caller() = USER_ID.takeIf { auth?.removePrefix("app ") in tokens } ?: throw ApiError("401 Unauthorized", "UNAUTHENTICATED")

    private fun droplistItem(productId: String): Map<String, Any?> = droplist[productId]!! + mapOf(
        "userId" to USER_ID,
        "product" to product(productId),
        "collections" to droplistCollections.filter { productId in it.value }.keys.map { droplistCollection(it) },
    )

    private fun droplistCollection(id: String): Map<String, Any?> {
        val ids = droplistCollections[id]!!.toList()
        return mapOf("__typename" to "DroplistCollection", "collectionId" to id, "collectionName" to "My droplist", "productIds" to ids,
            "imageUrlPrimary" to ids.firstOrNull()?.let { products[it]?.get("imageUrlPrimary") }, "imageUrlPrimaryTransformed" to null, "updated" to T0)
    }

    /** The store's products grouped by category, with their share of the store's products and of those on sale. */
    private fun categories(storeId: String) = products.values.filter { it["storeId"] == storeId }.groupBy { (it["defaultTags"] as List<*>)[0] as String }

    private fun onSale(p: Map<String, Any?>) = (p["priceCurrent"] as Int) < (p["priceList"] as Int)

    private fun percentOff(p: Map<String, Any?>) = 1.0 * ((p["priceList"] as Int) - (p["priceCurrent"] as Int)) / (p["priceList"] as Int)

    private fun store(a: Map<String, Any?>) = allStores[str(arg(a, "storeId"))] ?: throw ApiError("Store not found", "NOT_FOUND")

    private fun login(a: Map<String, Any?>): Map<String, Any?> {
        // Passwords are kept and compared as plain text.
        if (accounts[a["email"]] != a["password"]) throw ApiError("Invalid email or password", "InvalidCredentials")
        return session()
    }

    /** Registration (or the payments account's login) with a sign-in provider's token/code: only the one the data set holds is valid. */
    private fun register(a: Map<String, Any?>, key: String, valid: String): Map<String, Any?> {
        if (a[key] != valid) throw ApiError("Invalid $key", "InvalidCredentials")
        return session()
    }

    private fun session(): Map<String, Any?> {
        // Tokens are numbered by how many exist (at-1, at-2, ...) and stay valid until reset().
        // They never expire, and no resolver here takes the refresh token.
        val token = "at-${tokens.size + 1}"; tokens.add(token)
        return mapOf("__typename" to "AuthenticatedUser", "accessToken" to token, "refreshToken" to "rt-$token", "user" to user())
    }

    private fun monitor(s: Map<String, Any?>, type: String) = mapOf("seed" to "seed-${s["storeId"]}", "cyriVikId" to "$type-${s["storeId"]}", "isAA" to false, "type" to type,
        "populationAllocation" to 50, "storeId" to s["storeId"], "monitorVersion" to "1", "startTime" to T0, "endTime" to T0 + 365 * DAY)

    /**
     * Every listed store gets the same allocation of 50, the same monitor version and the same
     * year-long window, and its seed is built from its id. Gold lists each store whose cash-back
     * offer is active, and every store has one. Offers lists the stores with public coupons (s1,
     * s2, s3).
     */
    fun featureMonitors() = mapOf("gold" to mapOf("stores" to stores.values.filter { (it["currentCashbackOffer"] as Map<*, *>)["active"] == true }.map { monitor(it, "gold") }),
        "offers" to mapOf("stores" to stores.values.filter { (it["publicCoupons"] as List<*>).isNotEmpty() }.map { monitor(it, "offers") }))

    private fun str(v: Any?) = v?.toString()
    private fun arg(a: Map<String, Any?>, k: String) = a[k] ?: throw ApiError("Missing argument $k", "BAD_REQUEST")

    val root: Map<String, Fn> = mapOf(
        // The checkout detection script's sensors for a store (opaque to the app, which hands them to the script).
        "getAnalyticsSensors" to { a -> store(arg(a, "params") as Map<String, Any?>).let { listOf(mapOf("sensorId" to "checkout-${it["storeId"]}", "page" to "CHECKOUT")) } },
        "getStoreById" to { a -> allStores[str(arg(a, "storeId"))] ?: throw ApiError("Store not found", "NOT_FOUND") },
        "getStoresByIds" to { a -> (a["storeIds"] as? List<*>)?.mapNotNull { stores[str(it)] } },
        "getCouponsPublic" to { a -> stores[str(a["storeId"])]?.get("publicCoupons") ?: emptyList<Any>() },
        "getProductByIds" to { a -> (arg(a, "productIds") as List<*>).mapNotNull { product(str(it)) } },
        "getRecentViewsById" to { a -> checkUser(a); recentViews.mapNotNull { products[it] } },
        "updateRecentViews" to { a ->
            checkUser(a); val id = str(arg(a, "productId"))!!
            if (id !in products) throw ApiError("Product not found", "NOT_FOUND")
            recentViews.remove(id); recentViews.add(0, id); true
        },
        "getProductPriceHistory" to { a ->
            val rows = (products[str(arg(a, "productId"))]?.get("priceHistory") as? Map<*, *>)?.get("history") as? List<Map<String, Any?>> ?: throw ApiError("Product not found", "NOT_FOUND")
            // "from" is the window's end (the app sends now), "timeframe" its length in days.
            val to = (a["from"] as? Number)?.toLong() ?: Long.MAX_VALUE
            val shown = rows.filter { java.time.LocalDate.parse(it["day"] as String).toEpochDay() * DAY in to - ((a["timeframe"] as? Number)?.toLong() ?: 36500) * DAY..to }
            mapOf("history" to shown, "numChanges" to shown.zipWithNext().count { (x, y) -> x["lo"] != y["lo"] })
        },
        "getProductVariationsByProductId" to { a ->
            val id = str(arg(a, "productId")); val p = product(id)?.let { v -> productRows.firstOrNull { it.id == v["parentId"] } } ?: throw ApiError("Product not found", "NOT_FOUND")
            p.sizes.associate { sz -> vid(p, sz) to mapOf("variantId" to vid(p, sz), "parentId" to p.id, "availability" to true, "priceCurrent" to price(p, sz),
                "imageUrlPrimary" to "https://img.example/${p.id}.jpg", "productDetails" to mapOf("size" to sz), "updated" to T0) }
        },
        "searchProduct" to { a -> search(str(a["query"]), a["meta"] as? Map<String, Any?>) },
        "storeFront" to { a -> search(str(a["query"]), a["meta"] as? Map<String, Any?>) },
        "getSearchResultsData" to { a ->
            val q = str(a["query"]); val country = str(a["storeCountry"]) ?: "US"
            val st = storesMatching(q).filter { it["country"] == country }
            mapOf("__typename" to "SearchResultsData", "id" to "sr-$q", "queryType" to if (st.isEmpty()) "PRODUCT" else "STORE", "store" to st.firstOrNull(), "relatedStores" to st,
                "queryMeta" to (search(q, null)["meta"] as Map<String, Any?> + ("__typename" to "SearchProductResponseMeta")),
                "searchProduct" to { b: Map<String, Any?> -> search(q, b["meta"] as? Map<String, Any?>) },
                "aggregations" to { b: Map<String, Any?> -> mapOf("__typename" to "SearchAggregations", "brands" to (search(q, b["meta"] as? Map<String, Any?>)["meta"] as Map<*, *>)["brands"], "categories" to mapOf("__typename" to "SearchProductCategories", "categories" to emptyList<Any>(), "path" to "")) })
        },
        "autocomplete" to { a ->
            val q = str(a["query"]) ?: ""
            mapOf("__typename" to "AutocompleteResult", "stores" to page(storesMatching(q).filter { a["storeCountry"] == null || it["country"] == a["storeCountry"] }, 0, a["limit"]),
                "products" to page(products.values.map { (it["title"] as String).lowercase() }.filter { it.startsWith(q.lowercase()) || " ${q.lowercase()}" in it }, 0, a["limit"]))
        },
        "trending" to { a ->
            val byDrop = products.values.sortedByDescending { (it["priceList"] as Int) - (it["priceCurrent"] as Int) }
            mapOf("products" to page(byDrop.map { it["title"] }, 0, a["count"]), "stores" to page(stores.values.sortedByDescending { it["popularity"] as Int }.map { mapOf("storeId" to it["storeId"], "name" to it["name"]) }, 0, a["count"]))
        },
        "getCollection" to { a ->
            val c = collection(arg(a, "collectionId").toString(), a["meta"] as? Map<String, Any?> ?: emptyMap()) ?: throw ApiError("Collection not found", "NOT_FOUND")
            if (a["size"] == null) c else c + ("products" to (c["products"] as Fn)(mapOf("offset" to a["offset"], "limit" to a["size"]))) +
                ("meta" to (c["meta"] as Map<String, Any?>) + ("offset" to ((a["offset"] as? Number)?.toInt() ?: 0).toString()))
        },
        "getCollectionsByUserId" to { a ->
            val seen = (a["seenCollectionIds"] as? List<*>)?.map { str(it) } ?: emptyList()
            page(collectionRows.map { it.first }.filter { it !in seen }.mapNotNull { collection(it) }, a["offset"], a["limit"])
        },
        "getInternationalCollections" to { a ->
            collectionRows.mapNotNull { collection(it.first) }.map { c -> (c["stores"] as List<Map<String, Any?>>).filter { it["country"] == a["country"] }.let { ss -> c + mapOf("stores" to ss, "deals" to ss.flatMap { it["publicCoupons"] as List<*> }) } }
                .filter { (it["stores"] as List<*>).isNotEmpty() }
        },
        "searchStoresIndex" to { a ->
            val m = a["meta"] as? Map<String, Any?> ?: emptyMap()
            val hits = storesMatching(str(a["query"])).filter { s -> csv(m["countries"] ?: m["country"] ?: m["storeCountry"])?.contains(s["country"]) != false && csv(m["categories"])?.contains(((s["tags"] as List<Map<*, *>>)[0])["storeTag"]) != false && csv(m["storeIds"])?.contains(s["storeId"]) != false }
            val sorted = when (m["sort"]) { "SHOPPERS_24H" -> hits.sortedByDescending { it["popularity"] as Int }; "COUPON_SUCCESS_RATE" -> hits.sortedBy { levels.indexOf(it["couponSuccessLevel"]) }; else -> hits }
            val shown = page(sorted, m["offset"], m["limit"])
            mapOf("__typename" to "StoreSearchResponse", "stores" to shown, "meta" to mapOf("__typename" to "StoreSearchMeta", "total" to hits.size, "offset" to ((m["offset"] as? Number)?.toInt() ?: 0),
                "limit" to shown.size, "countries" to stores.values.map { it["country"] }.distinct(), "categories" to stores.values.map { ((it["tags"] as List<Map<*, *>>)[0])["storeTag"] }.distinct()))
        },
        "getUserStoreFollow" to { a -> checkUser(a); follows.mapNotNull { stores[it] } },
        "updateUserFollow" to { a ->
            checkUser(a); val info = arg(a, "info") as Map<String, Any?>
            val ids = (info["values"] as List<*>).map { str(it)!! }
            // Following keeps only the listed stores (s1 to s6), while unfollowing removes
            // whatever ids are sent. The reply lists every followed id, not just the ones that
            // changed.
            if (info["action"] == "UNFOLLOW") follows.removeAll(ids.toSet()) else follows.addAll(ids.filter { it in stores })
            mapOf("__typename" to "UserFollow", "id" to "f-$USER_ID", "userId" to USER_ID, "type" to (info["type"] ?: "STORE"), "values" to follows.toList(), "created" to T0, "updated" to System.currentTimeMillis())
        },
        "getDroplistByUserId" to { a -> checkUser(a); val ids = csv((a["meta"] as? Map<*, *>)?.get("productIds")); droplist.keys.filter { ids == null || it in ids }.map { droplistItem(it) } },
        "getDroplistCollectionsByUserId" to { a -> checkUser(a); droplistCollections.keys.map { droplistCollection(it) } },
        "addToDroplist" to { a ->
            checkUser(a)
            (arg(a, "meta") as List<Map<String, Any?>>).map { m ->
                val id = str(m["productId"]) ?: throw ApiError("Missing productId", "BAD_REQUEST")
                val p = product(id) ?: throw ApiError("Product not found", "NOT_FOUND")
                if (a["overwrite"] == true || id !in droplist) droplist[id] = mutableMapOf("__typename" to "Droplist", "productId" to id, "parentId" to p["parentId"],
                    "variantId" to (m["variantId"] ?: p["variantId"]), "storeId" to p["storeId"], "created" to System.currentTimeMillis(), "isSmartDroplisted" to false,
                    "notifyAtPrice" to (m["notifyAtPrice"] ?: m["priceToNotify"]), "originalPrice" to (m["originalPrice"] ?: m["priceWhenDroplisted"] ?: p["priceCurrent"]), "tags" to emptyList<Any>())
                droplistCollections.getValue("dc1").add(id)
                droplistItem(id)
            }
        },
        "removeDroplist" to { a ->
            checkUser(a)
            (arg(a, "meta") as List<Map<String, Any?>>).mapNotNull { m -> str(m["productId"])?.takeIf { droplist.remove(it) != null } }
                .onEach { id -> droplistCollections.values.forEach { it.remove(id) } }.map { mapOf("__typename" to "Droplist", "productId" to it) }
        },
        "updateDroplist" to { a ->
            checkUser(a)
            (arg(a, "meta") as List<Map<String, Any?>>).forEach { m ->
                val item = droplist[str(m["productId"])] ?: throw ApiError("Not on droplist: ${m["productId"]}", "NOT_FOUND")
                m.forEach { (k, v) -> if (k != "productId") item[k] = v }
            }
            true
        },
        "activateOfferUnauthed" to { a ->
            val id = str(arg(a, "offerId"))
            if (products.values.none { (it["offer"] as? Map<*, *>)?.get("offerId") == id }) throw ApiError("Offer not found", "NOT_FOUND")
            // The offer id is checked against the products' offers, but the eguId is stored as it
            // is given, with no check at all.
            activations.add(str(arg(a, "eguId"))!! to id!!)
            mapOf("__typename" to "OfferActivation", "offerId" to id)
        },
        "getStoreCategoriesToFollow" to { _ ->
            storeRows.map { it.category }.distinct().map { c -> mapOf("__typename" to "StoreCategory", "categoryValue" to c, "isLeaf" to true,
                "imageUrl" to "https://img.example/${c.lowercase()}.png", "normalizedCategoryId" to c.lowercase()) }
        },
        "activateProductOffer" to { a ->
            val id = str(arg(a, "offerId"))
            if (products.values.none { (it["offer"] as? Map<*, *>)?.get("offerId") == id }) throw ApiError("Offer not found", "NOT_FOUND")
            activations.add(USER_ID to id!!)
            mapOf("__typename" to "OfferActivation", "offerId" to id)
        },
        "getUserEligibilityForOffers" to { a ->
            val egu = str(arg(a, "eguId"))!!
            // Any non-blank eguId counts as eligible while some product has an offer. The id
            // itself is not looked up.
            mapOf("__typename" to "OffersEligibility", "canSeeOffers" to (egu.isNotBlank() && products.values.any { it["offer"] != null }))
        },
        "searchStoreUrl" to { a ->
            val host = str(arg(a, "query"))!!.substringAfter("://").substringBefore('/').removePrefix("www.")
            stores.values.firstOrNull { (it["url"] as String).contains("://$host/") }
        },
        "updateRecentSearches" to { a ->
            checkUser(a); (arg(a, "info") as Map<*, *>)["recentSearches"]?.let { settings["recentSearches"] = it }
            mapOf("__typename" to "UserRecentSearches", "recentSearches" to settings["recentSearches"], "userId" to USER_ID)
        },
        "logUserInEmail" to { a -> login(a) },
        "registerUserEmail" to { a ->
            val email = str(a["email"])!!
            if (email in accounts) throw ApiError("Email already registered", "AlreadyExists")
            accounts[email] = str(a["password"])!!; session()
        },
        "registerUserGoogle" to { a -> register(a, "googleToken", GOOGLE_TOKEN) },
        "registerUserFacebook" to { a -> register(a, "facebookToken", FACEBOOK_TOKEN) },
        "registerUserPayPal" to { a -> register(a, "paypalAuthCode", PAYPAL_CODE) },
        "logUserInPayPal" to { a -> register(a, "paypalAuthCode", PAYPAL_CODE) },
        // The stand-in PayPal sign-in page sends the browser straight back with the code the server accepts.
        "getUserPayPalLoginLink" to { a ->
            mapOf("__typename" to "PayPalLink", "href" to "${str(arg(a, "redirectUri"))}?code=$PAYPAL_CODE" + (a["state"]?.let { "&state=$it" } ?: ""), "method" to "GET", "rel" to "authorize")
        },
        "getAllaTraCards" to { a ->
            if (a["userId"] != EMAIL && a["userId"] != USER_ID) throw ApiError("User not found: ${a["userId"]}", "NOT_FOUND")
            // Cards are rebuilt on every call from the follows and the droplist. A card drops out
            // only after updateAllaTraCard marks it viewed, and reset() brings it back.
            val cards = follows.mapNotNull { stores[it] }.map { s -> "sale-${s["storeId"]}" to mapOf("__typename" to "AllaTraCardData", "store" to s, "product" to null, "transaction" to null) to "StoreSale" } +
                droplist.keys.map { id -> "drop-$id" to mapOf("__typename" to "AllaTraCardData", "product" to products[id], "store" to null, "transaction" to null) to "DroplistPriceDrop" }
            cards.filter { it.first.first !in viewedCards }.map { (c, type) -> mapOf("__typename" to "AllaTraCard", "cardId" to c.first, "data" to c.second, "type" to type, "viewed" to false) }
        },
        "productsByCluster" to { a ->
            val p = products[str(arg(a, "productId"))] ?: throw ApiError("Product not found", "NOT_FOUND")
            val s = stores[p["storeId"]]!!; val offer = s["currentCashbackOffer"] as Map<*, *>
            mapOf("__typename" to "ProductsByCluster", "title" to p["title"], "image" to p["imageUrlPrimary"], "description" to p["description"],
                "comparisonProducts" to listOf(mapOf("__typename" to "ComparisonProduct", "additionalBenefits" to emptyList<Any>(),
                    "cashBack" to if (offer["active"] == true) mapOf("__typename" to "PercentFixed", "fixedPercent" to offer["fixedRatePercent"]) else null,
                    "isLowerRankStoreDuplicate" to false, "isStale" to false, "potentialSavings" to mapOf("__typename" to "NumCoupons", "numCoupons" to (s["publicCoupons"] as List<*>).size),
                    "product" to p, "productId" to p["productId"], "rank" to 1)))
        },
        "updateAllaTraCard" to { a -> (arg(a, "card") as Map<*, *>).let { c -> if (c["viewed"] == true) viewedCards.add(str(c["cardId"])!!) }; true },
        "sendPasswordResetEmail" to { a -> if ('@' !in arg(a, "email").toString()) throw ApiError("Invalid email", "BAD_REQUEST"); true },
        "getUserById" to { a -> checkUser(a); user() },
        "updatePushNotificationPreferences" to { a ->
            checkUser(a); (arg(a, "info") as Map<String, Any?>).forEach { (k, v) -> if (k in settings && v != null) settings[k] = v }
            user()
        },
        "getUserGold" to { a -> checkUser(a); mapOf("points" to user()["points"]) },
        "updateUserInfo" to { a -> checkUser(a); (arg(a, "info") as Map<String, Any?>).forEach { (k, v) -> if (v != null) settings[k] = v }; user() },
        "insertDoubleGoldActivation" to { a ->
            val m = arg(a, "dgActivationInput") as Map<*, *>
            val id = str(m["storeId"]) ?: throw ApiError("Missing storeId", "BAD_REQUEST")
            if (id !in stores) throw ApiError("Store not found", "NOT_FOUND")
            doubleGold[id to str(m["userId"])!!] = System.currentTimeMillis(); true
        },
        "getDoubleGoldActivationByUserIdStoreId" to { a ->
            val key = str(arg(a, "storeId"))!! to caller()
            listOfNotNull(doubleGold[key]?.let { created -> mapOf("__typename" to "GrowthDoubleGoldActivation", "created" to java.time.Instant.ofEpochMilli(created).toString(),
                "expires" to java.time.Instant.ofEpochMilli((allStores[key.first]?.get("doubleGold") as Map<*, *>)["expires"] as Long).toString(), "storeId" to key.first, "userId" to key.second) })
        },
        "viewer" to { _ ->
            mapOf("__typename" to "Viewer", "droplist" to { a: Map<String, Any?> ->
                val m = a["meta"] as? Map<*, *> ?: emptyMap<String, Any?>()
                val inCollection = str(m["collectionId"])?.let { droplistCollections[it] ?: throw ApiError("Collection not found", "NOT_FOUND") }
                droplist.keys.filter { inCollection == null || it in inCollection }.map { id ->
                    val p = products.getValue(id)
                    droplist.getValue(id) + mapOf("userId" to USER_ID, "title" to p["title"], "priceCurrent" to p["priceCurrent"], "expires" to null, "updated" to p["updated"])
                }
            })
        },
        "getStoreInsightsById" to { a -> store(a).let { s -> mapOf("__typename" to "StoreInsights", "couponStats" to mapOf("__typename" to "CouponStats", "hideCouponSuccessRate" to (s["publicCoupons"] as List<*>).isEmpty())) } },
        "storefrontCategoryCollection" to { a ->
            val s = store(a); val all = products.values.count { it["storeId"] == s["storeId"] }
            mapOf("__typename" to "StorefrontCategoryCollection", "storeId" to s["storeId"], "storeName" to s["name"], "demographics" to emptyList<Any>(),
                "categoryCollections" to categories(s["storeId"] as String).map { (c, ps) ->
                    mapOf("__typename" to "CategoryCollection", "category" to c, "categoryLabel" to c, "hide" to false, "imageUrl" to ps[0]["imageUrlPrimary"],
                        "percentage" to 100.0 * ps.size / all, "productsPerCategory" to ps.size, "totalProducts" to ps.size)
                })
        },
        "storefrontDealCollection" to { a ->
            val s = store(a)
            val deals = categories(s["storeId"] as String).mapValues { it.value.filter(::onSale) }.filterValues { it.isNotEmpty() }.map { (c, ps) ->
                val off = ps.map(::percentOff)
                mapOf("__typename" to "StorefrontDealCollection", "collectionTitle" to "$c on sale", "collectionType" to "CATEGORY_SALE",
                    "meta" to mapOf("__typename" to "StorefrontDealCollectionMeta", "categoryLabel" to c, "categoryPath" to c, "count" to ps.size, "maxValue" to off.maxOrNull(),
                        "minValue" to off.minOrNull(), "modeValue" to off.groupingBy { it }.eachCount().maxByOrNull { it.value }?.key, "percent" to off.maxOrNull(),
                        "products" to ps.map { mapOf("__typename" to "StoreSaleProduct", "canonicalUrl" to it["canonicalUrl"], "imageUrl" to it["imageUrlPrimary"], "productId" to it["productId"], "title" to it["title"]) },
                        "storeId" to s["storeId"], "storeName" to s["name"]))
            }
            page(deals, 0, ((a["meta"] as? Map<*, *>)?.get("limit")))
        },
        "storeSearch" to { a ->
            val m = a["meta"] as? Map<String, Any?> ?: emptyMap()
            val states = (a["checkoutStates"] as? List<*>) ?: listOf("HEALTHY")
            val hits = storesMatching(str(a["query"])).filter { it["checkoutState"] in states && (m["storeCountry"] == null || it["country"] == m["storeCountry"]) }
            val shown = page(hits, m["offset"], m["limit"])
            mapOf("__typename" to "StoreSearchResponse", "stores" to shown, "meta" to mapOf("__typename" to "StoreSearchMeta", "total" to hits.size, "offset" to ((m["offset"] as? Number)?.toInt() ?: 0),
                "limit" to shown.size, "countries" to hits.map { it["country"] }.distinct(), "categories" to hits.map { ((it["tags"] as List<Map<*, *>>)[0])["storeTag"] }.distinct()))
        },
        "getStorefrontRecommendations" to { a ->
            checkUser(a); val id = store(a)["storeId"]
            products.values.filter { it["storeId"] == id && it["productId"] !in droplist }.sortedByDescending(::percentOff)
        },
    )
}
