package serialization

import Gb.j
import Kb.w0_2
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Encoder

/**
 * The counterpart to ElementDecoder: it writes one element at a time by structure and element
 * index.
 */
interface ElementEncoder {
    fun encodeDoubleElement(adapter: w0_2, index: Int, value: Double)
    fun encodeLongElement(adapter: w0_2, index: Int, value: Long)
    fun encodeFloatElement(adapter: w0_2, index: Int, value: Float)
    fun encodeShortElement(adapter: w0_2, index: Int, value: Short)
    fun <T> encodeSerializableElement(
        descriptor: SerialDescriptor,
        index: Int,
        serializer: j<in T>,
        value: T
    )

    fun encodeBooleanElement(adapter: w0_2, index: Int, value: Boolean)
    fun encodeCharElement(adapter: w0_2, index: Int, value: Char)
    fun encodeByteElement(adapter: w0_2, index: Int, value: Byte)
    fun encodeStringElement(descriptor: SerialDescriptor, index: Int, value: String)
    /**
     * Unlike the other element methods, index and value come before the descriptor here.
     */
    fun encodeIntElement(index: Int, value: Int, descriptor: SerialDescriptor)
    fun encodeSerializableProperty(descriptor: SerialDescriptor, index: Int, serializer: KSerializer<*>, value: Any?)
    fun encodeInlineElement(childDescriptor: w0_2, index: Int): Encoder

    fun endStructure(descriptor: SerialDescriptor)

    fun shouldEncodeElementDefault(descriptor: SerialDescriptor, index: Int): Boolean
}
