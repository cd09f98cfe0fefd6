/*
 * Acts as a Stetho session that writes each text message to a new file, named with the given
 * prefix and the next counter value, instead of sending it over a socket.
 */
package app.debug.honeystetho

import android.content.Context
import com.facebook.stetho.websocket.SimpleSession
import java.io.FileNotFoundException
import java.io.PrintWriter
import java.io.UnsupportedEncodingException
import java.util.concurrent.atomic.AtomicInteger
import logging.Logger2 as Logger

class NetworkEventWriter(private val context: Context, private val filenamePrefix: String) : SimpleSession {

    /**
     * Starts at 1, so the first file gets index 1 and a getCurrentIndex result of 0 means no
     * events. getAndIncrement gives concurrent callers distinct numbers.
     */
    private val indexCounter = AtomicInteger(1)

    override fun isOpen(): Boolean {
        return false
    }

    // Each payload goes to its own numbered file.
    override fun sendText(payload: String) {

        val fileName = context.getFilesDir().getPath() + "/" + filenamePrefix + indexCounter.getAndIncrement()

        try {
            // PrintWriter creates the file, or truncates an existing one with the same name.
            val writer = PrintWriter(fileName, "UTF-8")
            writer.println(payload)
            writer.close()
        } catch (e: FileNotFoundException) {
            Logger.error("sendText(): FileNotFound. Error: $e")
        } catch (e: UnsupportedEncodingException) {
            Logger.error("sendText(): UnsupportedEncodingException. Error: $e")
        }
    }

    override fun sendBinary(payload: ByteArray) {

    }

    override fun close(code: Int, reasonPhrase: String) {

    }
}
