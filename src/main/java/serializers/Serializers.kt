package serializers

import kotlin.reflect.KType
import kotlinx.serialization.KSerializer
import kotlinx.serialization.modules.SerializersModule
import kotlinx.serialization.serializer

/** The serializer [module] has for values of [type]. */
fun serializerFor(module: SerializersModule, type: KType): KSerializer<Any?> = module.serializer(type)
