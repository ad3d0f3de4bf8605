package app.di16

import kotlin.jvm.internal.Lambda
import app.mivero.usecase.MiveRoInteractor
import app.courses6.CoursesListUseCase
import app.tracking.LandingCourseTracker
import app.tracking10.LessonTracker
import app.tracking9.TraceManager
import app.courses6.CourseVisitSyncUseCase
import logging.Logger
import app.util3.RelativeDateFormatter
import app.locale.LocaleProvider
import time.TimeProvider
import app.credits.tracking.CreditRedemptionTracker
import app.courses.mapper.CourseProductMapper
import app.media.playback.MediaItemMapper
import app.theme.badges.BadgeStyles
import app.mivero.usecase.PackUseCaseDependencies
import session.auth.SessionManager
import app.domain.usecase.ItemLoader
import mivero.CourseLandingViewModel

/**
 * Builds mivero.CourseLandingViewModel, the largest of the three same-named view models,
 * from seventeen unqualified lookups.
 */
public class CoursesViewModelDefinition(arity: Int) : Lambda<CourseLandingViewModel>(arity), Function2<xu.a_2, uu.a_2, CourseLandingViewModel> {
  /**
   * Lookups run in constructor order, and params is never read. A lookup that returns another type
   * throws ClassCastException, so the view model is never created.
   */
  public override fun invoke(scope: xu.a_2, params: uu.a_2): CourseLandingViewModel = CourseLandingViewModel(scope.a(null, MiveRoInteractor::class, null) as MiveRoInteractor, scope.a(null, CoursesListUseCase::class, null) as CoursesListUseCase, scope.a(null, LandingCourseTracker::class, null) as LandingCourseTracker, scope.a(null, LessonTracker::class, null) as LessonTracker, scope.a(null, TraceManager::class, null) as TraceManager, scope.a(null, CourseVisitSyncUseCase::class, null) as CourseVisitSyncUseCase, scope.a(null, Logger::class, null) as Logger, scope.a(null, RelativeDateFormatter::class, null) as RelativeDateFormatter, scope.a(null, LocaleProvider::class, null) as LocaleProvider, scope.a(null, TimeProvider::class, null) as TimeProvider, scope.a(null, CreditRedemptionTracker::class, null) as CreditRedemptionTracker, scope.a(null, CourseProductMapper::class, null) as CourseProductMapper, scope.a(null, MediaItemMapper::class, null) as MediaItemMapper, scope.a(null, BadgeStyles::class, null) as BadgeStyles, scope.a(null, PackUseCaseDependencies::class, null) as PackUseCaseDependencies, scope.a(null, SessionManager::class, null) as SessionManager, scope.a(null, ItemLoader::class, null) as ItemLoader)

  public companion object {
    // Shared instance with arity 2, matching invoke's scope and params arguments.
    public val Reference: CoursesViewModelDefinition = CoursesViewModelDefinition(2)
  }
}
