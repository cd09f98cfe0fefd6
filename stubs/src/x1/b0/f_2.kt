// Stand-in for the Braintree SDK's JSON helper (shrunk name): a string value, or the fallback when absent or null.
package x1.b0

import org.json.JSONObject

object f_2 {
    @JvmStatic
    fun m(json: JSONObject, key: String, fallback: String?): String? = if (json.isNull(key)) fallback else json.optString(key, fallback)
}
