/*
 * Builds a TimeProviderHolder for Koin.
 */
package app.di4

import app.course.mappers.TimeProviderHolder
import at.TimeProvider
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object SingleClientDefinition : Function2<Scope, ParametersHolder, TimeProviderHolder> {
    override fun invoke(p1: Scope, p2: ParametersHolder): TimeProviderHolder {
        // The declared TimeProvider type is what the reified get() uses to choose the binding
        // fetched from the scope.
        val timeProvider: TimeProvider = p1.get()
        return TimeProviderHolder(timeProvider = timeProvider)
    }
}
