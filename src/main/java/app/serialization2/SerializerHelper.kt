package app.serialization2

import kotlinx.serialization.KSerializer
import serializers.NullableWrapperSerializer

// Returns the serializer itself when it already accepts null, otherwise wraps it
@Suppress("UNCHECKED_CAST")
fun <T> KSerializer<T>.asNullable(): KSerializer<T?> {
    // A nullable descriptor means null is already handled, so only the type is widened.
    return if (descriptor.isNullable) {
        this as KSerializer<T?>
    } else {
        NullableWrapperSerializer(this)
    }
}
