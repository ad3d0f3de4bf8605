/*
 * Reads a whole file as UTF-8 text, closing the reader even on failure.
 */
package app.files

import java.io.File

open class TextFiles : TextFileBase() {
    companion object {
        @JvmStatic
        fun readText(file: File): String {
            return file.inputStream().reader(Charsets.UTF_8).use { it.readText() }
        }
    }
}
