/*
 * Moves a downloaded item out of its content URI into a movies folder and returns the new file's
 * absolute path. The PUBLIC_STORAGE preference and AppStorageDirs together choose the folder. The
 * copy runs through the app's content resolver, and the source is deleted only after the copy.
 */
package app.downloads3

import android.net.Uri
import app.course.mapper.CourseUtils
import app.storage4.PublicStore
import app.uri.UriDeleter
import java.io.File
import java.io.FileOutputStream

class MediaDownloadSaver(
  val copyFileHelper: AppStorageDirs,
  val publicStorage: PublicStore,
  val deleteFile: UriDeleter
) : DownloadFileSaver {
  override fun saveDownload(downloadPath: String): String? {
    // save to storage
    // delete from cache
    // return filepath
    val publicMedia = publicStorage.storage.getBoolean("PUBLIC_STORAGE", false)
    // Public storage needs both the flag and a second volume. With the flag set but only one
    // volume, the private folder is used.
    if (publicMedia && copyFileHelper.hasSecondaryStorage()) {
      val privateFile = copyFileHelper.createPublicMovieFile()
      copyUriToFile(privateFile, downloadPath)
      deleteFile.deleteUri(downloadPath)
      return privateFile.absolutePath
    } else {
      val privateFile = copyFileHelper.createPrivateMovieFile()
      copyUriToFile(privateFile, downloadPath)
      deleteFile.deleteUri(downloadPath)
      return privateFile.absolutePath
    }
  }

  private fun copyUriToFile(file: File, path: String) {
    val uri = Uri.parse(path)
    val uriInputStream = copyFileHelper.applicationContext.contentResolver.openInputStream(uri);
    val outputStream = FileOutputStream(file)
    outputStream.use {
      uriInputStream?.use {
        CourseUtils.copyStream(uriInputStream, outputStream)
      }
      uriInputStream?.close()
    }
  }
}
