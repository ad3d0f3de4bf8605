/*
 * Serves positioned reads, writes, size, flush and close through one RandomAccessFile. Each method
 * is synchronized because every read and write first seeks the shared file pointer.
 */
package app.io2

import java.io.RandomAccessFile

internal class RandomAccessFileHandle(
  readWrite: Boolean,
  private val randomAccessFile: RandomAccessFile
) : CrashReportFilter(readWrite) {

  @Synchronized override fun protectedSize(): Long = randomAccessFile.length()

  @Synchronized override fun protectedRead(
    fileOffset: Long,
    array: ByteArray,
    arrayOffset: Int,
    byteCount: Int
  ): Int {
    randomAccessFile.seek(fileOffset)

    var totalBytesRead = 0
    // Reads repeat until byteCount bytes arrive. Asking for 100 and reaching end of file after 60
    // returns 60. End of file on the first read returns -1.
    while (totalBytesRead < byteCount) {
      val bytesRead =
        randomAccessFile.read(array, arrayOffset + totalBytesRead, byteCount - totalBytesRead)
      if (bytesRead == -1) {
        return if (totalBytesRead == 0) -1 else totalBytesRead
      }
      totalBytesRead += bytesRead
    }
    return totalBytesRead
  }

  @Synchronized override fun protectedWrite(
    fileOffset: Long,
    array: ByteArray,
    arrayOffset: Int,
    byteCount: Int
  ) {
    randomAccessFile.seek(fileOffset)
    randomAccessFile.write(array, arrayOffset, byteCount)
  }

  /**
   * Forces written data through to the storage device.
   */
  @Synchronized override fun protectedFlush() = randomAccessFile.fd.sync()

  @Synchronized override fun protectedClose() = randomAccessFile.close()
}
