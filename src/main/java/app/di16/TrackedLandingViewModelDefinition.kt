package app.di16

import kotlin.jvm.internal.Lambda
import app.tracking.LandingCourseTracker
import trackedlanding.CourseLandingViewModel

/**
 * Builds the trackedlanding CourseLandingViewModel, which needs only the tracker; params is
 * ignored.
 */
public class TrackedLandingViewModelDefinition(arity: Int) : Lambda<CourseLandingViewModel>(arity), Function2<xu.a_2, uu.a_2, CourseLandingViewModel> {
  public override fun invoke(scope: xu.a_2, params: uu.a_2): CourseLandingViewModel = CourseLandingViewModel(scope.a(null, LandingCourseTracker::class, null) as LandingCourseTracker)

  public companion object {
    public val Reference: TrackedLandingViewModelDefinition = TrackedLandingViewModelDefinition(2)
  }
}
