/*
 * Defines, element by element, the writes that kotlinx.serialization's CompositeEncoder makes on a
 * structure. Each encode*Element call writes the value at index inside the structure described by
 * the descriptor, and endStructure finishes writing a structure.
 */
package serialization

import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Encoder

interface ElementEncoder {
    fun encodeDoubleElement(adapter: SerialDescriptor, index: Int, value: Double)
    fun encodeLongElement(adapter: SerialDescriptor, index: Int, value: Long)
    fun encodeFloatElement(adapter: SerialDescriptor, index: Int, value: Float)
    fun encodeShortElement(adapter: SerialDescriptor, index: Int, value: Short)
    fun <T> encodeSerializableElement(
        descriptor: SerialDescriptor,
        index: Int,
        serializer: SerializationStrategy<in T>,
        value: T
    )

    fun encodeBooleanElement(adapter: SerialDescriptor, index: Int, value: Boolean)
    fun encodeCharElement(adapter: SerialDescriptor, index: Int, value: Char)
    fun encodeByteElement(adapter: SerialDescriptor, index: Int, value: Byte)
    fun encodeStringElement(descriptor: SerialDescriptor, index: Int, value: String)
    /**
     * The parameter order here is index, value, descriptor, unlike the other element methods, so
     * calls must follow this order.
     */
    fun encodeIntElement(index: Int, value: Int, descriptor: SerialDescriptor)
    fun encodeSerializableProperty(descriptor: SerialDescriptor, index: Int, serializer: KSerializer<*>, value: Any?)
    /**
     * Returns an Encoder for an inline-class element, which writes that element's underlying
     * value.
     */
    fun encodeInlineElement(childDescriptor: SerialDescriptor, index: Int): Encoder

    fun endStructure(descriptor: SerialDescriptor)

    /**
     * Decides whether an element that still holds its default value is written out at all.
     */
    fun shouldEncodeElementDefault(descriptor: SerialDescriptor, index: Int): Boolean
}
