/*
 * Builds a TrackerHolder around a tracker resolved from the Koin scope, and ignores the passed
 * parameters.
 */
package app.di16

import app.tracking5.TrackerHolder
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object TrackerHolderDefinition : Function2<Scope, ParametersHolder, TrackerHolder> {
    override fun invoke(p1: Scope, p2: ParametersHolder): TrackerHolder =
        TrackerHolder(
            tracker = p1.get()
        )
}
