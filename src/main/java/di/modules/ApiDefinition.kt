/*
 * Koin definition that builds CommunityTracker around the scope's EventTracker and ignores the
 * parameters holder.
 */
package di.modules

import analytics2.CommunityTracker
import app.tracking9.EventTracker
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class ApiDefinition : Function2<Scope, ParametersHolder, CommunityTracker> {
    override fun invoke(
        p1: Scope,
        p2: ParametersHolder,
    ): CommunityTracker = CommunityTracker(
        tracker = p1.get<EventTracker>(),
    )
}
