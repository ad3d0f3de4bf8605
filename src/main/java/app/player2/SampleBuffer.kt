package app.player2

import com.google.android.exoplayer2.decoder.DecoderInputBuffer
import com.google.android.exoplayer2.util.Assertions

/**
 * Buffer that combines the data of several samples.
 */
class SampleBuffer : DecoderInputBuffer(2) {

    @JvmField
    var lastTimeUs = 0L

    @JvmField
    var sampleCount = 0

    @JvmField
    var maxSampleCount = 32

    /**
     * Resetting sampleCount makes the next append count as the first again.
     */
    override fun h() {
        super.h()
        sampleCount = 0
    }

    /**
     * Appends the samples in the provided `buffer` to this buffer.
     *
     * @return Whether the append operation was successful. The append fails once [maxSampleCount]
     * samples are held, if the [Int.MIN_VALUE] flag of `buffer` differs from this buffer's, or if
     * the combined data would exceed 3072000 bytes.
     */
    fun append(buffer: DecoderInputBuffer): Boolean {
        Assertions.checkArgument(!buffer.g(1073741824))
        Assertions.checkArgument(!buffer.g(268435456))
        Assertions.checkArgument(!buffer.g(4))

        // An empty buffer takes any sample, even one over the size limit.
        if (sampleCount <= 0) {
            // The buffer is empty. Always append.
        } else {
            if (sampleCount >= maxSampleCount) {
                return false
            } else if (buffer.g(Int.MIN_VALUE) != g(Int.MIN_VALUE)) {
                return false
            }
            val thisBufferLimit = buffer.q
            if (thisBufferLimit != null) {
                val data = q
                // Example: position 3,000,000 plus 80,000 remaining is 3,080,000, over the limit,
                // so append is refused. A total of exactly 3072000 is still accepted.
                if (data != null && thisBufferLimit.remaining() + data.position() > 3072000) {
                    return false
                }
            }
        }

        // The count rises before the copy, so sampleCount is 1 for the first sample.
        sampleCount++
        if (sampleCount == 1) {
            s = buffer.s
            if (buffer.g(1)) {
                o = 1
            }
        }
        if (buffer.g(Int.MIN_VALUE)) {
            o = Int.MIN_VALUE
        }
        val thisBufferLimit = buffer.q
        if (thisBufferLimit != null) {
            // put consumes the source, so remaining() is read before the copy. q!! throws if q is
            // null.
            j(thisBufferLimit.remaining())
            q!!.put(thisBufferLimit)
        }
        lastTimeUs = buffer.s
        return true
    }
}
