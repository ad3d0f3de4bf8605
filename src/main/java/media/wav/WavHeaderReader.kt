package media.wav

import L5.E_2
import L5.t_2
import W4.e_2
import android.util.Log
import java.io.ByteArrayOutputStream
import java.io.IOException
import kotlin.jvm.internal.J_2

/**
 * Returns null for input that is not RIFF with the typeWave form type. Chunk sizes that do not fit
 * in a non-negative Int throw IOException.
 */
internal object WavHeaderReader {

    /**
     * Reads the WAV header from the input.
     *
     * @return the wav header, or null if the input is not wav.
     * @throws IOException If an error occurs reading from the input.
     */
    fun read(input: e_2): WavHeader? {
        // The largest single read into scratch is the 16-byte format block, so one buffer serves
        // the chunk headers and that block.
        val scratch = t_2(16)
        val chunkHeader = ChunkHeader.readChunkHeader(input, scratch)
        // "RIFF"
        if (chunkHeader.id != 0x52494646) {
            return null
        }
        input.c(scratch.a, 0, 4, false)
        scratch.z(0)
        val riffFormat = scratch.d()
        // Any other form type is logged and treated as not WAV, not as an error.
        if (riffFormat != typeWave) {
            "WavHeaderReader"
                .apply {
                    "Unsupported RIFF format: $riffFormat"
                        .let { Log.e(this, it) }
                }
            return null
        }

        // Skip chunks until we find the fmt header.
        var fmtChunkHeader = ChunkHeader.readChunkHeader(input, scratch)
        // "fmt "
        while (fmtChunkHeader.id != 0x666d7420) {
            // Skip to the start of the next chunk.
            val bytesToSkip = chunkSizeAsInt(fmtChunkHeader)
            input.l(bytesToSkip, false)
            fmtChunkHeader = ChunkHeader.readChunkHeader(input, scratch)
        }
        val fmtChunkSize = chunkSizeAsInt(fmtChunkHeader)
        // The fixed fields below take exactly 16 bytes; a shorter fmt chunk cannot hold them.
        J_2.m(fmtChunkSize >= 16)
        // Read wave format.
        input.c(scratch.a, 0, 16, false)
        scratch.z(0)
        val audioFormatType = scratch.j()
        val numChannels = scratch.j()
        val frameRate = scratch.i()
        val averageBytesPerSecond = scratch.i()
        val blockAlignment = scratch.j()
        val bitsPerSample = scratch.j()
        // Whatever follows the 16 fixed bytes is kept as extra data. For example, an 18-byte fmt
        // chunk gives 2 extra bytes.
        val extraDataSize = fmtChunkSize - 16
        // Stays at the E_2.f default when the fmt chunk is exactly 16 bytes.
        var extraData = E_2.f
        if (extraDataSize > 0) {
            extraData = readBytes(input, extraDataSize)
        }
        return WavHeader(
            audioFormatType,
            numChannels,
            frameRate,
            averageBytesPerSecond,
            blockAlignment,
            bitsPerSample,
            extraData,
        )
    }

    private const val typeWave = 0x57415645

    private fun chunkSizeAsInt(chunkHeader: ChunkHeader): Int {
        // The size is a Long. This bound keeps toInt() from wrapping; for example, 2147483648
        // throws here instead.
        if (chunkHeader.size < 0 || chunkHeader.size > Int.MAX_VALUE) {
            throw IOException("Unsupported chunk size: ${chunkHeader.size}")
        }
        return chunkHeader.size.toInt()
    }

    private fun readBytes(input: e_2, length: Int): ByteArray {
        val out = ByteArrayOutputStream()
        // The buffer is capped at 4096 bytes. A length of 10000 is copied as 4096, 4096 and 1808.
        val buffer = ByteArray(minOf(length, 4096))
        var remaining = length
        while (remaining > 0) {
            val count = minOf(remaining, buffer.size)
            input.c(buffer, 0, count, false)
            out.write(buffer, 0, count)
            remaining -= count
        }
        return out.toByteArray()
    }

    /**
     * The chunk header.
     */
    class ChunkHeader(
        /**
         * The chunk id.
         */
        val id: Int,
        /**
         * The chunk size in bytes.
         */
        val size: Long
    ) {

        companion object {

            /**
             * The size of a chunk header in bytes.
             */
            const val SIZE_IN_BYTES = 8

            /**
             * Reads a chunk header.
             */
            fun readChunkHeader(input: e_2, scratch: t_2): ChunkHeader {
                // This takes 8 bytes: the id and then the size.
                input.c(scratch.a, 0, SIZE_IN_BYTES, false)
                scratch.z(0)
                val id = scratch.d()
                val size = scratch.h()
                return ChunkHeader(id, size)
            }
        }
    }
}
