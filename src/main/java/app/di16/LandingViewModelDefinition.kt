/*
 * Builds the view model imported as CourseLandingViewModel, which here is
 * app.coursepage.MiveRoViewModel, from a landing tracker, a relative date formatter and an
 * ErrorMapper.
 */
package app.di16

import kotlin.jvm.internal.Lambda
import app.tracking.LandingCourseTracker
import app.util3.RelativeDateFormatter
import app.error.ErrorMapper
import app.coursepage.MiveRoViewModel as CourseLandingViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Builds landing.CourseLandingViewModel, a different class from the same-named ones in
 * trackedlanding and mivero.
 */
public class LandingViewModelDefinition(arity: Int) : Lambda<CourseLandingViewModel>(arity), Function2<Scope, ParametersHolder, CourseLandingViewModel> {
  /**
   * The three unqualified lookups resolve in constructor order, and the ParametersHolder is
   * neither read nor forwarded.
   */
  public override fun invoke(scope: Scope, params: ParametersHolder): CourseLandingViewModel = CourseLandingViewModel(scope.get(LandingCourseTracker::class, null, null) as LandingCourseTracker, scope.get(RelativeDateFormatter::class, null, null) as RelativeDateFormatter, scope.get(ErrorMapper::class, null, null) as ErrorMapper)

  public companion object {
    public val Reference: LandingViewModelDefinition = LandingViewModelDefinition(2)
  }
}
