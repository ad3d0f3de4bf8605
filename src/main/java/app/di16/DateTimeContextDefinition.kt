/*
 * Builds a DateTimeContext from three scope lookups, for date utilities, a time provider and a tag
 * generator, each resolved by the type of its constructor parameter.
 */
package app.di16

import app.core.context.DateTimeContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object DateTimeContextDefinition : Function2<Scope, ParametersHolder, DateTimeContext> {
    override fun invoke(p1: Scope, p2: ParametersHolder): DateTimeContext =
        DateTimeContext(
            dateUtils = p1.get(),
            timeProvider = p1.get(),
            tagGenerator = p1.get()
        )
}
