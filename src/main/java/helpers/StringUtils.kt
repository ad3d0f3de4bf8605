package helpers

import org.koin.core.annotation.KoinInternalApi
import org.koin.core.definition.BeanDefinition
import org.koin.core.instance.FactoryInstanceFactory
import org.koin.core.module.Module

/**
 * Bean registration of the Koin modules for factory definitions: each lookup builds a new instance.
 */
object StringUtils {

    /** Wraps [definition] in a factory that builds a new instance per lookup, indexed in [module] by its type. */
    @JvmStatic
    @OptIn(KoinInternalApi::class)
    fun <T> factory(definition: BeanDefinition<T>, module: Module): FactoryInstanceFactory<T> {
        val factory = FactoryInstanceFactory(definition)
        module.indexPrimaryType(factory)
        return factory
    }

    @JvmStatic
    fun <T> registerFactory(definition: BeanDefinition<T>, module: Module): FactoryInstanceFactory<T> =
        factory(definition, module)

    @JvmStatic
    fun <T> createInstanceFactory(definition: BeanDefinition<T>, module: Module): FactoryInstanceFactory<T> =
        factory(definition, module)
}
