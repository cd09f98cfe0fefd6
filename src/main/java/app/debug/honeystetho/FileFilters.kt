package app.debug.honeystetho

import java.io.File
import java.io.FileFilter

/** Network event files that HoneyStethoDumpPlugin writes ("QA_network_<index>"), read for their index. */
class IndexFileFilter(private val plugin: HoneyStethoDumpPlugin) : FileFilter {
    override fun accept(file: File): Boolean = file.name.startsWith("QA_network_")
}

/** The same network event files, read for their data. */
class DataFileFilter(private val plugin: HoneyStethoDumpPlugin) : FileFilter {
    override fun accept(file: File): Boolean = file.name.startsWith("QA_network_")
}
