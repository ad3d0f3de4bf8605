/*
 * Adapts a java.io.InputStream to the PaymentQualifiers read interface. Each read checks the
 * timeout, then makes one stream read straight into the sink's tail segment, so it may return
 * fewer bytes than were requested.
 */
package app.io2

import app.course.mapping.Closeables
import java.io.IOException
import java.io.InputStream

internal open class InputStreamSource(
  private val input: InputStream,
  private val timeout: Timeout
) : PaymentQualifiers {
  final override fun read(sink: Buffer2, byteCount: Long): Long {
    // A zero-byte request returns before the negative check, and it touches neither the timeout
    // nor the stream.
    if (byteCount == 0L) return 0L
    require(byteCount >= 0L) { "byteCount < 0: $byteCount" }

    try {
      timeout.throwIfReached()
      val tail = sink.writableSegment(1)
      // Caps the copy at the free room left in the segment: with a limit of 8000 and a byteCount
      // of 1000, at most 192 bytes are copied.
      val maxToCopy = minOf(byteCount, (8192 - tail.limit).toLong()).toInt()
      val bytesRead = input.read(tail.data, tail.limit, maxToCopy)
      if (bytesRead == -1) {
        // Give back the segment if nothing was written to it.
        if (tail.pos == tail.limit) {
          // Unlinks and recycles an empty tail, so the buffer holds no empty segment at end of
          // stream.
          sink.head = tail.pop()
          SegmentPool.recycle(tail)
        }
        return -1
      }
      tail.limit += bytesRead
      sink.size += bytesRead.toLong()
      return bytesRead.toLong()
    } catch (e: AssertionError) {
      if (Closeables.isAndroidGetsocknameError(e)) throw IOException(e)
      throw e
    }
  }

  final override fun close() = input.close()

  final override fun timeout() = timeout

  final override fun toString() = "source($input)"
}
