package injection.support

import app.adapters.ListAdapters
import org.koin.core.definition.BeanDefinition
import org.koin.core.instance.SingleInstanceFactory
import org.koin.core.module.Module

object DefinitionSupport {
    /** Wraps [definition] in a single-instance factory and indexes it in [module] by its type. */
    fun <T> singleFactory(definition: BeanDefinition<T>, module: Module): SingleInstanceFactory<T> =
        ListAdapters.register(definition, module)
}
