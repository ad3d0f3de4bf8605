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
    override fun clear() {
        super.clear()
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
        Assertions.checkArgument(!buffer.isEncrypted)
        Assertions.checkArgument(!buffer.hasSupplementalData())
        Assertions.checkArgument(!buffer.isEndOfStream)

        // An empty buffer takes any sample, even one over the size limit.
        if (sampleCount <= 0) {
            // The buffer is empty. Always append.
        } else {
            if (sampleCount >= maxSampleCount) {
                return false
            } else if (buffer.isDecodeOnly != isDecodeOnly) {
                return false
            }
            val thisBufferLimit = buffer.data
            if (thisBufferLimit != null) {
                val data = this.data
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
            timeUs = buffer.timeUs
            if (buffer.isKeyFrame) {
                setFlags(1)
            }
        }
        if (buffer.isDecodeOnly) {
            setFlags(Int.MIN_VALUE)
        }
        val thisBufferLimit = buffer.data
        if (thisBufferLimit != null) {
            // put consumes the source, so remaining() is read before the copy. data!! throws if data is
            // null.
            ensureSpaceForWrite(thisBufferLimit.remaining())
            data!!.put(thisBufferLimit)
        }
        lastTimeUs = buffer.timeUs
        return true
    }
}
