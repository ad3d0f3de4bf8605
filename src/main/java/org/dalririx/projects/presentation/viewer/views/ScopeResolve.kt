package org.dalririx.projects.presentation.viewer.views

import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import kotlin.reflect.KClass

/**
 * Resolves [clazz] in the screen's scope, with the arguments in the order the project viewer
 * passes them: the parameters, the class, the qualifier.
 */
internal fun Scope.resolve(parameters: ParametersDefinition?, clazz: KClass<*>, qualifier: Qualifier?): Any =
    get<Any>(clazz, qualifier, parameters)
