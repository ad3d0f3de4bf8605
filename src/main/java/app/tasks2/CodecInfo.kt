/*
 * Reads a codec description from a byte stream and turns it into a codec string such as
 * hev1.08.10. It also builds a FollowingState by comparing a user id with that stored string.
 */
package app.tasks2

import followstate.FollowingState
import functions.BiFunction
import media.ByteReader

public class CodecInfo(@JvmField val codec: String?) : BiFunction<String, Boolean, FollowingState> {
    public companion object {
        @JvmStatic
        fun parseCodecString(data: ByteReader): CodecInfo? {
            data.skipBytes(2)
            val firstByte = data.readUnsignedByte()
            val majorCodecType = firstByte shr 1
            // Level takes the top five bits of the second byte, with the first byte's low bit as
            // bit 5, so it is 0..63. For example, bytes 0x10 and 0x50 give type 8 and level 10.
            val level =
                    ((data.readUnsignedByte() shr 3) and 0x1f) or ((firstByte and 1) shl 5)

            val codecType: String
            if (majorCodecType == 4 || majorCodecType == 5 || majorCodecType == 7) {
                codecType = "dvhe"
            } else if (majorCodecType == 8) {
                codecType = "hev1"
            } else if (majorCodecType == 9) {
                codecType = "avc3"
            } else {
                return null
            }

            // A level below 10 gets a leading zero, so the suffix always has two digits.
            val levelFormatted = if (level < 10) ".0$level" else ".$level"

            return CodecInfo("$codecType.0$majorCodecType$levelFormatted")
        }
    }

    override fun createState(currentUserId: String, u: Boolean): FollowingState =
            FollowingState(u, currentUserId == codec, currentUserId.length > 0)
}
