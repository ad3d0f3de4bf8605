package di2

import app.tracking9.EventTracker
import app.tracking2.TrackerHolder

/**
 * Creates TrackerHolder around the EventTracker resolved from scope.
 */
internal object TrackerHolderSingleton : Function2<xu.a_2, uu.a_2, TrackerHolder> {
  override fun invoke(scope: xu.a_2, parameters: uu.a_2): TrackerHolder {
    return TrackerHolder(
            scope.a(null, EventTracker::class, null) as EventTracker,
    )
  }
}
