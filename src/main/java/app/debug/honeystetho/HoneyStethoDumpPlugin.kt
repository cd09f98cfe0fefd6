/*
 * Implements a Stetho dumpapp plugin that reads the network event files in the app's files
 * directory, each named by a shared prefix plus an integer index. dump parses a command and up to
 * two integer arguments. It then reports the highest index on disk, prints one file, or prints
 * every file whose index falls in a range. The range commands list the directory, parse each
 * name's suffix as the index and call dumpDataFile for each match; getDataFilesSince first calls
 * getCurrentIndex to get its upper bound.
 */
package app.debug.honeystetho

import com.facebook.stetho.dumpapp.ArgsHelper
import com.facebook.stetho.dumpapp.DumperContext
import com.facebook.stetho.dumpapp.DumperPlugin
import com.ixdabex.honeyandroid.HoneyApplication
import java.io.BufferedReader
import java.io.File
import java.io.IOException
import java.io.InputStreamReader
import java.io.PrintStream
import kotlin.math.max
import logging.Logger2 as Logger

class HoneyStethoDumpPlugin(private val app: HoneyApplication) : DumperPlugin {

    /**
     * Must equal the prefix the writer uses when naming files, or no file will be found; the
     * provider passes the writer the same literal.
     */
    private val filenamePrefix = "QA_network_"
    private val filesDirPath = app.getFilesDir().getPath()

    // Highest index found among the network event files.
    fun getCurrentIndex(): Int {
        // Stays 0 when the directory can't be listed, holds no matching file, or has no name
        // ending in a number. For example, files with suffixes 3 and 12 give 12.
        var currentIndex = 0
        val files: Array<File>? = File(filesDirPath).listFiles(IndexFileFilter(this))
        if (files != null) {
            for (file in files) {
                if (file.isFile()) {
                    var imagePath  = file.name
                    imagePath = imagePath.replace(filenamePrefix, "")
                    try {
                        // Only the index digits should remain once the prefix is stripped; a
                        // leftover that isn't an integer throws, and that file is skipped.
                        val imageNumber = Integer.parseInt(imagePath)
                        currentIndex = max(currentIndex, imageNumber)
                    } catch (ignore: NumberFormatException) {

                    }
                }
            }
        }

        return currentIndex
    }

    fun dumpDataFile(imageNumber: Int, stdout: PrintStream) {

        // Note: the file is not deleted after it is dumped.
        try {
            // The file's lines are appended without separators, so its content prints as a single
            // line after the path.
            val sb = StringBuilder()

            // The path is printed before the file is opened, so a missing file still shows its
            // path, followed only by a logged error.
            stdout.println(filesDirPath + "/" + filenamePrefix + imageNumber)
            val inputStream = app.openFileInput(filenamePrefix + imageNumber)
            val inputStreamReader = InputStreamReader(inputStream)
            val bufferedReader = BufferedReader(inputStreamReader)
            bufferedReader.use {
                var line: String? = bufferedReader.readLine()
                while (line != null) {
                    sb.append(line)
                    line = bufferedReader.readLine()
                }
            }

            stdout.println(sb)
        } catch (e: IOException) {
            Logger.error("getDataFile(): IOException. Error: $e")
        }
    }

    fun dumpDataFilesInRange(stdout: PrintStream, minIndex: Int, maxIndex: Int) {
        // File.listFiles guarantees no order, so matching files may print in any index order.
        val files: Array<File>? = File(filesDirPath).listFiles(DataFileFilter(this))
        if (files == null) {
            return
        }

        for (file in files) {
            if (file.isFile()) {
                val imagePath = file.name.replace(filenamePrefix, "")

                stdout.println(imagePath)

                try {
                    stdout.println(imagePath)
                    val imageNum = Integer.parseInt(imagePath)
                    // The lower bound is exclusive and the upper inclusive: minIndex 5 and
                    // maxIndex 8 dump indices 6, 7 and 8.
                    if (imageNum > minIndex && imageNum <= maxIndex) {
                        dumpDataFile(imageNum, stdout)
                    }
                } catch (ignore: NumberFormatException) {

                }

            }
        }
    }

    override fun dump(dumpContext: DumperContext) {
        val stdout = dumpContext.stdout
        val params = dumpContext.argsAsList.iterator()

        // Arguments are positional, and a missing or non-numeric index becomes null, which falls
        // through to the usage text.
        val command = ArgsHelper.nextOptionalArg(params, "")
        val minIndex = ArgsHelper.nextOptionalArg(params, "").toIntOrNull()
        val maxIndex = ArgsHelper.nextOptionalArg(params, "").toIntOrNull()

        if ("getCurrentIndex" == command) {
            stdout.println(getCurrentIndex())
        } else if ("getDataFile" == command && minIndex != null) {
            dumpDataFile(minIndex, stdout)
        } else if ("getDataFilesSince" == command && minIndex != null) {
            // The upper bound is the highest index currently on disk, so this prints every event
            // after minIndex.
            dumpDataFilesInRange(stdout, minIndex, getCurrentIndex())
        } else if ("getDataFilesInRange" == command && minIndex != null && maxIndex != null) {
            dumpDataFilesInRange(stdout, minIndex, maxIndex)
        } else {
            stdout.println("Usage: dumpapp honeyStetho <command> [command-options]")
            stdout.println("       dumpapp honeyStetho getCurrentIndex")
            stdout.println("       dumpapp honeyStetho getDataFile <index>")
            stdout.println("       dumpapp honeyStetho getDataFilesSince <min index>")
            stdout.println("       dumpapp honeyStetho getDataFilesInRange <min index> <max index>")
            stdout.println()
            stdout.println("dumpapp honeyStetho getCurrentIndex")
            stdout.println("\tReturns index of the last network event in this session")
            stdout.println()
            stdout.println("dumpapp honeyStetho getDataFile")
            stdout.println("\tReturns the details of the network event for the given index")
            stdout.println()
            stdout.println("dumpapp honeyStetho getDataFilesSince <index>")
            stdout.println("\tReturns the details on all network events")
            stdout.println("\tStarting after the event index specified")
            stdout.println()
            stdout.println("dumpapp honeyStetho getDataFilesInRange <minIndex> <maxIndex>")
            stdout.println("\tReturns the details on all network events")
            stdout.println("\tStarting after the event minIndex specified")
            stdout.println("\tStopping after the event maxIndex specified")
        }
    }

    /**
     * dumpapp selects this plugin by this name, which matches the one in the usage text.
     */
    override fun getName(): String {
        return "honeyStetho"
    }
}
