/*
 * Defines, element by element, the reads that kotlinx.serialization's CompositeDecoder makes on a
 * structure. Each decode*Element call reads the value at index inside the structure described by
 * the given descriptor. decodeCollectionSize reports the element count of a collection, and
 * endStructure finishes reading a structure.
 */
package serialization

import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.modules.SerializersModule
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder

interface ElementDecoder {
    fun serializersModule(): SerializersModule
    fun decodeDoubleElement(adapter: SerialDescriptor, index: Int): Double
    fun decodeLongElement(adapter: SerialDescriptor, index: Int): Long
    fun decodeFloatElement(adapter: SerialDescriptor, index: Int): Float
    fun decodeShortElement(adapter: SerialDescriptor, index: Int): Short
    /**
     * previousValue lets the deserializer merge into a value that was already decoded for this
     * element.
     */
    fun <T> decodeSerializableElement(
        descriptor: SerialDescriptor,
        index: Int,
        deserializer: DeserializationStrategy<out T>,
        previousValue: T?
    ): T
    fun decodeBooleanElement(adapter: SerialDescriptor, index: Int): Boolean

    fun decodeCharElement(adapter: SerialDescriptor, index: Int): Char

    fun decodeCollectionSize(descriptor: SerialDescriptor): Int

    fun decodeByteElement(adapter: SerialDescriptor, index: Int): Byte

    fun decodeStringElement(descriptor: SerialDescriptor, index: Int): String

    fun decodeIntElement(descriptor: SerialDescriptor, index: Int): Int

    /**
     * Takes an untyped KSerializer and returns Any?, so the caller must cast the result to the
     * property's type.
     */
    fun decodeSerializableProperty(descriptor: SerialDescriptor, index: Int, deserializer: KSerializer<*>, previousValue: Any?): Any?

    fun decodeInlineElement(adapter: SerialDescriptor, index: Int): Decoder

    fun endStructure(descriptor: SerialDescriptor)
}
