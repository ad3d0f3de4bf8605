package encoding

import android.util.Base64

/** Encodes a text's UTF-8 bytes as Base64 on one line, with no line breaks. */
class Base64EncoderImpl : Base64Encoder {
    override fun encode(value: String): String =
        Base64.encodeToString(value.toByteArray(Charsets.UTF_8), Base64.NO_WRAP)
}
