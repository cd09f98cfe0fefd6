/*
 * Enum of entity kinds that Moshi writes as "product", "store" or "account".
 */
package analytics2

import com.squareup.moshi.Json

enum class EntityType {
    @Json(name = "product")
    PRODUCT,

    @Json(name = "store")
    STORE,

    @Json(name = "account")
    ACCOUNT,
}
