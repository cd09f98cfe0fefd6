/*
 * Supplies Stetho's default inspector modules, with the Network module also wired to a
 * NetworkEventWriter so that network events are saved as numbered files for the dump plugin. Each
 * get call deletes files already carrying the prefix and creates one writer whose counter starts
 * at 1. It then enables the Network module, found by class name, with a peer wrapping that writer,
 * so messages sent to that peer reach sendText.
 */
package app.debug.honeystetho

import android.content.Context
import com.facebook.stetho.InspectorModulesProvider
import com.facebook.stetho.Stetho
import com.facebook.stetho.inspector.jsonrpc.JsonRpcPeer
import com.facebook.stetho.inspector.protocol.ChromeDevtoolsDomain
import com.facebook.stetho.inspector.protocol.module.Network
import com.facebook.stetho.json.ObjectMapper
import java.io.File

class StethoModulesProvider(private val context: Context) : InspectorModulesProvider {

    val filenamePrefix = "QA_network_"
    private val filesDirPath = context.getFilesDir().getPath()
    private val networkDomainName = "com.facebook.stetho.inspector.protocol.module.Network"

    override fun get(): MutableIterable<ChromeDevtoolsDomain> {

        val modules = Stetho.DefaultInspectorModulesBuilder(context).finish()

        // Clear out earlier network event files.
        val files: Array<File>? = File(filesDirPath).listFiles(OldNetworkFileFilter(this))
        // Deleting first matters because the writer's numbering restarts at 1; otherwise stale
        // files with higher indices would inflate getCurrentIndex and be dumped as current events.
        if (files != null) {
            for (file in files) {
                if (!file.isDirectory()) {
                    file.delete()
                }
            }
        }

        val objectMapper = ObjectMapper()

        // Route network events to numbered files in the app's files directory.
        val networkEventWriter = NetworkEventWriter(context, filenamePrefix)

        for (module in modules) {
            // This is an exact class name match, so a subclass of Network is not enabled here.
            if (module.javaClass.name.compareTo(networkDomainName) == 0) {
                (module as Network).enable(JsonRpcPeer(objectMapper, networkEventWriter), null)
            }
        }

        return modules
    }
}

/** Accepts the network event files that an earlier run of the provider wrote. */
class OldNetworkFileFilter(private val provider: StethoModulesProvider) : java.io.FileFilter {
    override fun accept(file: java.io.File): Boolean = file.name.startsWith(provider.filenamePrefix)
}
