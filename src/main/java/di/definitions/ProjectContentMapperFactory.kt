/*
 * Builds the ProjectContentMapper around the BadgeStyles single, so the mapper and any other
 * BadgeStyles consumer share one styles object.
 */
package di.definitions

import projects.ProjectContentMapper
import app.theme.badges.BadgeStyles
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object ProjectContentMapperFactory : (Scope, ParametersHolder) -> ProjectContentMapper {

    override fun invoke(scope: Scope, parameters: ParametersHolder): ProjectContentMapper =
        ProjectContentMapper(scope.get<BadgeStyles>())
}
