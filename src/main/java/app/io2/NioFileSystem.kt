/*
 * Implements metadata lookup and atomic moves on top of java.nio.file. It turns NIO attributes and
 * exceptions into FileMetadata, FilePath and java.io exceptions.
 */
package app.io2

import java.io.FileNotFoundException
import java.io.IOException
import java.nio.file.Files
import java.nio.file.FileSystemException
import java.nio.file.LinkOption
import java.nio.file.NoSuchFileException
import java.nio.file.Path
import java.nio.file.StandardCopyOption
import java.nio.file.attribute.BasicFileAttributes
import java.nio.file.attribute.FileTime

/**
 * FileSystem based on [java.nio.file.FileSystem].
 */
internal open class NioFileSystem : FileSystem() {

  /**
   * Links are not followed. For a symlink, the result describes the link itself, and symlinkTarget
   * holds its stored path, which may be relative.
   */
  final override fun metadataOrNull(path: FilePath): FileMetadata? {
    val nioPath = path.toNioPath()
    val attributes = try {
      Files.readAttributes(
        nioPath,
        BasicFileAttributes::class.java,
        LinkOption.NOFOLLOW_LINKS
      )
    } catch (_: FileSystemException) {
      // Any FileSystemException, such as a missing file or denied access, gives null instead of
      // throwing.
      return null
    }
    var symlinkPath: Path? = null
    if (attributes.isSymbolicLink) symlinkPath = Files.readSymbolicLink(nioPath)
    var symlinkTarget = if (symlinkPath != null) {
      FilePath.get(symlinkPath.toString(), false)
    } else {
      null
    }
    return FileMetadata(
      isRegularFile = attributes.isRegularFile,
      isDirectory = attributes.isDirectory,
      symlinkTarget = symlinkTarget,
      size = attributes.size(),
      createdAtMillis = attributes.creationTime()?.toMillisOrNull(),
      lastModifiedAtMillis = attributes.lastModifiedTime()?.toMillisOrNull(),
      lastAccessedAtMillis = attributes.lastAccessTime()?.toMillisOrNull()
    )
  }

  companion object {
    @JvmStatic
    @Suppress("NewApi")
    fun FileTime.toMillisOrNull(): Long? {
      // A time of exactly zero is reported as null, so it is treated as unset.
      return toMillis().takeIf { it != 0L }
    }
  }

  final override fun atomicMove(source: FilePath, target: FilePath) {
    try {
      // ATOMIC_MOVE makes the move one step or a failure, so no half-moved file is ever visible.
      Files.move(
        source.toNioPath(),
        target.toNioPath(),
        StandardCopyOption.ATOMIC_MOVE,
        StandardCopyOption.REPLACE_EXISTING
      )
    } catch (nsfe: NoSuchFileException) {
      throw FileNotFoundException(nsfe.message)
    } catch (uoe: UnsupportedOperationException) {
      // A file system that cannot move atomically throws UnsupportedOperationException, which
      // becomes an IOException here.
      throw IOException("atomic move not supported")
    }
  }

  final override fun toString(): String = "NioSystemFileSystem"
}
