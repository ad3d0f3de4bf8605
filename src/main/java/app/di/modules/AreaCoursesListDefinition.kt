/*
 * Builds a CompositeLinkProcessor for Koin from the scope's uri utilities and three DeepLinkRoute
 * instances picked by string qualifier; the parameters holder is ignored.
 */
package app.di.modules

import app.courses.redirect.DeepLinkRoute
import Rh.CompositeLinkProcessor
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.StringQualifier
import org.koin.core.scope.Scope

internal val AreaCoursesListDefinition: Function2<Scope, ParametersHolder, CompositeLinkProcessor> = { scope, _ ->
  CompositeLinkProcessor(
      uriUtils = scope.get(),
      subProcessors =
      listOf(scope.get<DeepLinkRoute>(qualifier = StringQualifier("area_courses")),
      scope.get<DeepLinkRoute>(qualifier = StringQualifier("courses_by_teacher")),
      scope.get<DeepLinkRoute>(qualifier = StringQualifier("basics"))))
}
