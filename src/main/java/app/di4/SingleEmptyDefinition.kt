/*
 * Koin definition that builds a MappingsPlaceholder with its no-argument constructor, needing
 * nothing from the scope or parameters.
 */
package app.di4

import app.course.mappers.MappingsPlaceholder
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object SingleEmptyDefinition : Function2<Scope, ParametersHolder, MappingsPlaceholder> {
    override fun invoke(p1: Scope, p2: ParametersHolder): MappingsPlaceholder {
        return MappingsPlaceholder()
    }
}
