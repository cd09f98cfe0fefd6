/*
 * These tests write and read AppOpen through the adapter from SDataJsonHolder's Moshi instance.
 * They check the written JSON by substrings and the parsed event by its fields.
 */
package events

import com.ixdabex.honeyandroid.sdata.events.AppOpen
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import sdata.SDataJsonHolder

/** The app-open event in the JSON form the events API receives, through the app's own adapters. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class AppOpenJsonTest {
    private val adapter = SDataJsonHolder.moshi.adapter(AppOpen::class.java)

    @Test
    fun writesCodeAndSnakeCaseFields() {
        // Only session_id and is_logged_in are set; code and os come from the event's own
        // defaults.
        val json = adapter.toJson(AppOpen().apply { session_id = 7; is_logged_in = true })
        assertTrue(json, json.contains("\"code\":\"app000102\""))
        assertTrue(json, json.contains("\"session_id\":7"))
        assertTrue(json, json.contains("\"is_logged_in\":true"))
        // Only the start of the os object is matched, so any further fields in it do not matter.
        assertTrue(json, json.contains("\"os\":{\"name\":\"Android\""))
    }

    @Test
    fun readingKeepsDefaultCodeWhenAbsent() {
        // The input has no "code" key.
        val event = adapter.fromJson("""{"session_id":3,"platform":"android","user_id":"u1"}""")!!
        assertEquals("app000102", event.code)
        // session_id is read as a Long.
        assertEquals(3L, event.session_id)
        assertEquals("u1", event.user_id)
    }
}
