/*
 * Persists the monitors as JSON in an app-private file and reads them back with the same Moshi
 * adapter. Both calls depend on the shared appContext. Until it is set, save does nothing and get
 * returns null. Every error is reported rather than thrown. A read or parse failure also deletes
 * the file.
 */
package miveren

import android.content.Context
import com.ixdabex.cyrivik.network.api.models.ClientFeatureMonitors
import java.io.File

class DiskCyriVikCache : CyriVikCache {
    companion object {
        const val FILE_NAME = "cyriVikCache.txt"
        /**
         * Shared by every instance and must be assigned before save or get can touch the file.
         */
        var appContext: Context? = null
    }
    override suspend fun save(monitors: ClientFeatureMonitors?) {
        val context = appContext ?: return
        // Failures of the error reporting itself are swallowed as well
        runCatching {
            try {
                // A null value still writes a file, holding "{}", so get parses it instead of
                // taking the missing-file path.
                val monitorsData = if (monitors == null) {
                    "{}"
                } else {
                    val adapter = com.ixdabex.cyrivik.network.api.models.ClientFeatureMonitorsJsonAdapter(moshi.MoshiHolder.cyriVikMoshi)
                    adapter.toJson(monitors)
                }
                // MODE_PRIVATE replaces the whole file on each save rather than appending to it.
                context.openFileOutput(
                    FILE_NAME, Context.MODE_PRIVATE
                ).use { outStream ->
                    outStream.write(monitorsData.toByteArray(charset = Charsets.UTF_8))
                }
            } catch (t: Throwable) {
                logging.Logger2.instance.report(t)
            }
        }
    }

    override suspend fun get(): ClientFeatureMonitors? {
        val context = appContext ?: return null
        // Failures of the error reporting or cleanup itself yield null
        return runCatching {
            try {
                val file = File(context.filesDir, FILE_NAME)
                if (!file.exists()) {
                    // This non-local return leaves get with null straight away, since the
                    // runCatching lambda is inlined.
                    return null
                }
                val jsonData = file.inputStream().use { inStream ->
                    inStream.bufferedReader(Charsets.UTF_8).use { bufferedReader ->
                        bufferedReader.readText()
                    }
                }
                val adapter = com.ixdabex.cyrivik.network.api.models.ClientFeatureMonitorsJsonAdapter(moshi.MoshiHolder.cyriVikMoshi)
                // A parse error thrown here goes to the catch below, which also removes the file.
                adapter.fromJson(jsonData)
            } catch (t: Throwable) {
                logging.Logger2.instance.report(t)
                // Drop the unreadable cache file
                try {
                    // After deletion, get keeps returning null until the next save writes a fresh
                    // file.
                    val file = File(context.filesDir, FILE_NAME)
                    if (file.exists()) {
                        file.delete()
                    }
                } catch (t2: Throwable) {
                    logging.Logger2.instance.report(t2)
                }
                null
            }
        }.getOrNull()
    }
}
