/*
 * Finds a kotlinx.serialization serializer for a full KType, type arguments included. It checks
 * the library's serializer caches first, choosing the plain or nullable and the plain or
 * parametrized cache by the type. On a miss it builds one from the module's contextual serializers
 * or from SerializerHelpers, resolving each type argument through
 * SerializerHelpers.typeArgumentSerializers, which calls back into findSerializer. The nullable
 * flag decides whether a failure returns null or is pushed on to other routes.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.serialization

import kotlin.reflect.KType
import app.util.LibraryInternals

import kotlinx.serialization.KSerializer
import kotlinx.serialization.PARAMETRIZED_SERIALIZERS_CACHE
import kotlinx.serialization.PARAMETRIZED_SERIALIZERS_CACHE_NULLABLE
import kotlinx.serialization.SERIALIZERS_CACHE
import kotlinx.serialization.SERIALIZERS_CACHE_NULLABLE
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.internal.ParametrizedSerializerCache
import kotlinx.serialization.internal.SerializerCache
import kotlinx.serialization.internal.kclass
import kotlinx.serialization.modules.SerializersModule

internal object SerializerLookup {
    fun findSerializer(receiver: SerializersModule, type: KType, nullable: Boolean): KSerializer<Any?>? {
        val kClass = type.kclass()
        val isNullable = type.isMarkedNullable
        // Each argument must have a concrete type; a star projection such as List<*> throws at
        // once.
        val arguments = type.arguments.map {
            it.type ?: throw IllegalArgumentException("Star projections in type arguments are not allowed, but had $type")
        }

        val builtin: KSerializer<Any?>? = if (arguments.isEmpty()) {
            if (!isNullable) (LibraryInternals.getStatic("kotlinx.serialization.SerializersCacheKt", "SERIALIZERS_CACHE") as SerializerCache<*>).get(kClass) as KSerializer<Any?>?
            else (LibraryInternals.getStatic("kotlinx.serialization.SerializersCacheKt", "SERIALIZERS_CACHE_NULLABLE") as SerializerCache<*>).get(kClass) as KSerializer<Any?>?
        } else {
            val lookup = if (!isNullable) (LibraryInternals.getStatic("kotlinx.serialization.SerializersCacheKt", "PARAMETRIZED_SERIALIZERS_CACHE") as ParametrizedSerializerCache<*>).get(kClass, arguments)
            else (LibraryInternals.getStatic("kotlinx.serialization.SerializersCacheKt", "PARAMETRIZED_SERIALIZERS_CACHE_NULLABLE") as ParametrizedSerializerCache<*>).get(kClass, arguments)
            // With nullable true, a failed cached construction is treated as a miss and the
            // contextual and builtin routes are still tried; with false, that failure ends the
            // lookup with null.
            if (nullable) lookup.getOrNull() as KSerializer<Any?>?
            else {
                if (lookup.exceptionOrNull() != null) return null
                lookup.getOrNull() as KSerializer<Any?>?
            }
        }
        // Cache hits are returned without the nullable wrapping below; for nullable types they
        // come from the nullable caches.
        if (builtin != null) return builtin

        val serializer = if (arguments.isEmpty()) {
            receiver.getContextual(kClass, emptyList())
        } else {
            // If any argument cannot be resolved, the whole type resolves to null.
            val typeArgSerializers = SerializerHelpers.typeArgumentSerializers(receiver, arguments, nullable)
                ?: return null
            SerializerHelpers.builtinSerializer(kClass, typeArgSerializers) { arguments[0].classifier }
                ?: receiver.getContextual(kClass, typeArgSerializers)
        }
        return if (serializer != null) {
            // Serializers built here are wrapped with nullable when the type is marked nullable,
            // so null values can be encoded.
            if (isNullable) (serializer as KSerializer<Any>).nullable as KSerializer<Any?> else serializer as KSerializer<Any?>
        } else {
            null
        }
    }
}
