package banners.di

import org.koin.core.module.Module
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import kotlin.reflect.KClass

/** The instance of [clazz] under [qualifier] that this scope's definitions give. */
internal fun Scope.resolve(qualifier: Qualifier?, clazz: KClass<*>, parameters: ParametersDefinition?): Any =
    get(clazz, qualifier, parameters)

/** The same lookup, with the parameters first and the qualifier last, as the service definition names them. */
internal fun Scope.resolve(parameters: ParametersDefinition?, clazz: KClass<*>, qualifier: Qualifier): Any =
    get(clazz, qualifier, parameters)

/** Whether the module's definitions are created when Koin starts, as the module was declared. */
internal val Module.createdAtStart: Boolean
    get() = Module::class.java.getMethod("get_createdAtStart").invoke(this) as Boolean
