/*
 * Builds the view model aliased as CourseLandingViewModel, here
 * app.mivero.viewmodel.MiveRoViewModel, from a LandingCourseTracker alone.
 */
package app.di16

import kotlin.jvm.internal.Lambda
import app.tracking.LandingCourseTracker
import app.mivero.viewmodel.MiveRoViewModel as CourseLandingViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

public class TrackedLandingViewModelDefinition(arity: Int) : Lambda<CourseLandingViewModel>(arity), Function2<Scope, ParametersHolder, CourseLandingViewModel> {
  /**
   * Only the unqualified LandingCourseTracker binding is read, and params is ignored.
   */
  public override fun invoke(scope: Scope, params: ParametersHolder): CourseLandingViewModel = CourseLandingViewModel(scope.get(LandingCourseTracker::class, null, null) as LandingCourseTracker)

  public companion object {
    public val Reference: TrackedLandingViewModelDefinition = TrackedLandingViewModelDefinition(2)
  }
}
