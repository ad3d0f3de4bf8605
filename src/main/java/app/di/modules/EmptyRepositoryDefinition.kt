/*
 * Koin definition returning a new CourseLinkProcessor; it reads nothing from scope or parameters.
 */
package app.di.modules

import Rh.CourseLinkProcessor
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal val EmptyRepositoryDefinition: Function2<Scope, ParametersHolder, CourseLinkProcessor> = { _, _ ->
  CourseLinkProcessor()
}
