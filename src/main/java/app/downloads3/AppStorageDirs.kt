package app.downloads3

import android.content.Context
import android.os.Environment
import java.io.File
import java.util.UUID

class AppStorageDirs(val applicationContext: Context) {
    fun createPublicMovieFile() : File {
        val externalFiles = applicationContext.getExternalFilesDirs(Environment.DIRECTORY_MOVIES)
        // The last listed volume is used; an empty array gives null, and File(null, name) becomes
        // a relative path.
        val sdcard = if (externalFiles.isEmpty()) null else externalFiles.last()
        // create the directory if it does not exist yet
        if (sdcard != null && !sdcard.exists()) {
            sdcard.mkdir()
        }
        return File(sdcard, UUID.randomUUID().toString())
    }

    fun createPrivateMovieFile() : File {
        val privateBaseDir = applicationContext.getExternalFilesDir(Environment.DIRECTORY_MOVIES)
        // create the directory if it does not exist yet
        if (privateBaseDir != null && !privateBaseDir.exists()) {
            privateBaseDir.mkdir()
        }
        return File(privateBaseDir, UUID.randomUUID().toString())
    }

    /**
     * Two or more entries means a volume exists besides the primary one.
     */
    fun hasSecondaryStorage() = applicationContext.getExternalFilesDirs(null).size >= 2

    /** Downloads may go to the removable volume only when there is one. */
    fun isPublicStorageAvailable() = hasSecondaryStorage()

    /** The movies folder on the last listed volume, made when missing; null without one. */
    fun getPublicDir(): File? =
        applicationContext.getExternalFilesDirs(Environment.DIRECTORY_MOVIES).lastOrNull()?.also { if (!it.exists()) it.mkdir() }

    /** The app's own movies folder, made when missing; null when storage is unavailable. */
    fun getPrivateDir(): File? =
        applicationContext.getExternalFilesDir(Environment.DIRECTORY_MOVIES)?.also { if (!it.exists()) it.mkdir() }
}
