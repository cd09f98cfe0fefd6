/*
 * Checks how a Moshi adapter built for ClientFeatureMonitors reads JSON. A complete store entry
 * parses with its string, int and long fields, an unknown top-level key is ignored and an absent
 * section stays null. A null or missing required field throws JsonDataException, and the message
 * names the field. The model helper builds one store object with every field filled and takes the
 * seed as raw JSON.
 */
package network

import com.ixdabex.cyrivik.network.api.models.ClientFeatureMonitors
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.Moshi
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test

/** The feature-monitor response read through the app's generated Moshi adapters. */
class FeatureMonitorsJsonTest {
    private val adapter = Moshi.Builder().build().adapter(ClientFeatureMonitors::class.java)

    /**
     * The seed is spliced in without quotes, so model("\"abc\"") gives the string seed abc and
     * model("null") gives a JSON null.
     */
    private fun model(seed: String) = """{"seed":$seed,"cyriVikId":"m1","isAA":false,"type":"gold",
        "populationAllocation":50,"storeId":"s1","monitorVersion":"2","startTime":1,"endTime":9}"""

    @Test
    fun readsMonitorsAndLeavesMissingSectionNull() {
        val monitors = adapter.fromJson("""{"gold":{"stores":[${model("\"abc\"")}]},"extra":1}""")!!
        val store = monitors.gold!!.stores!!.single()
        assertEquals("abc", store.seed)
        assertEquals(50, store.populationAllocation)
        assertEquals(9L, store.endTime)
        assertNull(monitors.offers)
    }

    @Test
    fun rejectsNullOrMissingRequiredField() {
        val nullSeed = assertThrows(JsonDataException::class.java) {
            adapter.fromJson("""{"gold":{"stores":[${model("null")}]}}""")
        }
        assertTrue(nullSeed.message!!.contains("seed"))
        val missing = assertThrows(JsonDataException::class.java) {
            adapter.fromJson("""{"offers":{"stores":[{"seed":"a"}]}}""")
        }
        assertTrue(missing.message!!.contains("cyriVikId"))
    }
}
