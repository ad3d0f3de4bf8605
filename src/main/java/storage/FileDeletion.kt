package storage

import java.io.File

/** Deletes files from the app's storage. */
object FileDeletion {
    /** Deletes each of [files]; one that can't be deleted is left where it is. */
    @JvmStatic
    fun deleteAll(files: List<File>) {
        for (file in files) {
            file.delete()
        }
    }
}
