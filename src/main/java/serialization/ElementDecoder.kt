package serialization

import Gb.b_2
import Kb.w0_2
import Nb.d_2
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder

/**
 * Decodes one element at a time. Each call takes the structure's descriptor or adapter, plus the
 * element's index within that structure.
 */
interface ElementDecoder {
    fun serializersModule(): d_2
    fun decodeDoubleElement(adapter: w0_2, index: Int): Double
    fun decodeLongElement(adapter: w0_2, index: Int): Long
    fun decodeFloatElement(adapter: w0_2, index: Int): Float
    fun decodeShortElement(adapter: w0_2, index: Int): Short
    /**
     * previousValue is passed through to the deserializer alongside the index; it may be null.
     */
    fun <T> decodeSerializableElement(
        descriptor: SerialDescriptor,
        index: Int,
        deserializer: b_2<out T>,
        previousValue: T?
    ): T
    fun decodeBooleanElement(adapter: w0_2, index: Int): Boolean

    fun decodeCharElement(adapter: w0_2, index: Int): Char

    fun decodeCollectionSize(descriptor: SerialDescriptor): Int

    fun decodeByteElement(adapter: w0_2, index: Int): Byte

    fun decodeStringElement(descriptor: SerialDescriptor, index: Int): String

    fun decodeIntElement(descriptor: SerialDescriptor, index: Int): Int

    fun decodeSerializableProperty(descriptor: SerialDescriptor, index: Int, deserializer: KSerializer<*>, previousValue: Any?): Any?

    fun decodeInlineElement(adapter: w0_2, index: Int): Decoder

    fun endStructure(descriptor: SerialDescriptor)
}
