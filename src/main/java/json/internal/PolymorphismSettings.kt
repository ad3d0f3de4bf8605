package json.internal

import kotlin.reflect.KClass
import kotlinx.serialization.KSerializer

/**
 * Both options are fixed when the object is built.
 */
class PolymorphismSettings(
    val useArrayPolymorphism: Boolean,
    val discriminator: String
) {
    fun <T : Any> registerSubclass(kClass: KClass<T>, provider: (List<KSerializer<*>>) -> KSerializer<*>) {
        // Accepts any class and provider without checks.
    }
}
