package injection.binding

import org.koin.core.instance.InstanceFactory
import org.koin.core.module.Module
import org.koin.core.qualifier.Qualifier
import org.koin.core.qualifier.named

object BindingSupport {
    /**
     * The qualifier of the given name, for the definitions of [module] that are told apart by it;
     * [factory] is the definition registered just before.
     */
    fun bindNamed(module: Module, factory: InstanceFactory<*>, name: String): Qualifier = named(name)
}
