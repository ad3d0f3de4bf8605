package app.buffer.codec

import java.nio.ByteBuffer
import kotlin.jvm.internal.J_2

abstract class BufferDecoder {
  fun decode(input: DecodeInput): DecodedValue? {
    val buffer = input.buffer

    // Requires an array-backed buffer at position 0 with no array offset
    J_2.k(buffer.position() == 0 && buffer.hasArray() && buffer.arrayOffset() == 0)
    // Inputs carrying this flag yield no result
    if (input.hasFlag(Int.MIN_VALUE)) return null
    return decodeBuffer(input = input, buffer = buffer)
  }

  /**
   * Subclasses only receive inputs that passed the buffer check and do not carry the Int.MIN_VALUE
   * flag.
   */
  abstract fun decodeBuffer(
    input: DecodeInput,
    buffer: ByteBuffer,
  ): DecodedValue
}
