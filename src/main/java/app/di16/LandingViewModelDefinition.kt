package app.di16

import kotlin.jvm.internal.Lambda
import app.tracking.LandingCourseTracker
import app.util3.RelativeDateFormatter
import app.error.ErrorMapper
import landing.CourseLandingViewModel

/**
 * Builds landing.CourseLandingViewModel, a different class from the same-named ones in
 * trackedlanding and mivero.
 */
public class LandingViewModelDefinition(arity: Int) : Lambda<CourseLandingViewModel>(arity), Function2<xu.a_2, uu.a_2, CourseLandingViewModel> {
  /**
   * Three unqualified lookups; params is ignored.
   */
  public override fun invoke(scope: xu.a_2, params: uu.a_2): CourseLandingViewModel = CourseLandingViewModel(scope.a(null, LandingCourseTracker::class, null) as LandingCourseTracker, scope.a(null, RelativeDateFormatter::class, null) as RelativeDateFormatter, scope.a(null, ErrorMapper::class, null) as ErrorMapper)

  public companion object {
    public val Reference: LandingViewModelDefinition = LandingViewModelDefinition(2)
  }
}
