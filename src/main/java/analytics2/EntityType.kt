package analytics2

import com.squareup.moshi.Json as JsonName

/**
 * JsonName values are the lower-case constant names, e.g. ACCOUNT as "account".
 */
enum class EntityType {
    @JsonName(name = "product")
    PRODUCT,

    @JsonName(name = "store")
    STORE,

    @JsonName(name = "account")
    ACCOUNT,
}
