/*
 * Builds a new ProgressMapper as a Koin definition; it needs nothing from the scope or parameters.
 */
package app.di14

import app.course.mapping2.ProgressMapper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object CoreDefinitionFactory : Function2<Scope, ParametersHolder, ProgressMapper> {
    override fun invoke(p1: Scope, p2: ParametersHolder): ProgressMapper {
        return ProgressMapper()
    }
}
