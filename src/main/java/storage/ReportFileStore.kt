package storage

import java.io.File

/** Where the crash reports wait on disk until they are sent or dropped. */
object ReportFileStore {
    /** A directory listing as a list: File.listFiles gives null for a missing or unreadable directory, here empty. */
    @JvmStatic
    fun safeList(files: Array<File>?): List<File> = files?.asList() ?: emptyList()
}
