/*
 * Supplies a Koin definition that builds a CompletionTracker, resolving its tracker dependency
 * from the scope.
 */
package app.di4

import app.analytics3.CompletionTracker
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object SingleAdapterDefinition : Function2<Scope, ParametersHolder, CompletionTracker> {
    override fun invoke(p1: Scope, p2: ParametersHolder): CompletionTracker {
        return CompletionTracker(tracker = p1.get())
    }
}
