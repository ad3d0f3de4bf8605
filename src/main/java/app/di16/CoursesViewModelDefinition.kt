/*
 * Builds the view model imported here as CourseLandingViewModel, which is
 * app.mivero.MiveRoViewModel, from trackers, use cases, mappers, formatters, providers and the
 * session manager. Every dependency comes from the scope with no qualifier and no parameters, and
 * the ParametersHolder passed to invoke is never read. Other files in this package also alias a
 * class to CourseLandingViewModel, but each imports a different class, so the shared alias does
 * not make those definitions interchangeable.
 */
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
import app.mivero.MiveRoViewModel as CourseLandingViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Builds mivero.CourseLandingViewModel, the largest of the three same-named view models,
 * from seventeen unqualified lookups.
 */
public class CoursesViewModelDefinition(arity: Int) : Lambda<CourseLandingViewModel>(arity), Function2<Scope, ParametersHolder, CourseLandingViewModel> {
  /**
   * The call is positional, so the lookups must follow the constructor's parameter order, starting
   * with MiveRoInteractor and ending with ItemLoader. Arguments are evaluated left to right, so a
   * missing binding for any type makes scope.get throw and leaves everything after it unresolved.
   */
  public override fun invoke(scope: Scope, params: ParametersHolder): CourseLandingViewModel = CourseLandingViewModel(scope.get(MiveRoInteractor::class, null, null) as MiveRoInteractor, scope.get(CoursesListUseCase::class, null, null) as CoursesListUseCase, scope.get(LandingCourseTracker::class, null, null) as LandingCourseTracker, scope.get(LessonTracker::class, null, null) as LessonTracker, scope.get(TraceManager::class, null, null) as TraceManager, scope.get(CourseVisitSyncUseCase::class, null, null) as CourseVisitSyncUseCase, scope.get(Logger::class, null, null) as Logger, scope.get(RelativeDateFormatter::class, null, null) as RelativeDateFormatter, scope.get(LocaleProvider::class, null, null) as LocaleProvider, scope.get(TimeProvider::class, null, null) as TimeProvider, scope.get(CreditRedemptionTracker::class, null, null) as CreditRedemptionTracker, scope.get(CourseProductMapper::class, null, null) as CourseProductMapper, scope.get(MediaItemMapper::class, null, null) as MediaItemMapper, scope.get(BadgeStyles::class, null, null) as BadgeStyles, scope.get(PackUseCaseDependencies::class, null, null) as PackUseCaseDependencies, scope.get(SessionManager::class, null, null) as SessionManager, scope.get(ItemLoader::class, null, null) as ItemLoader)

  public companion object {
    public val Reference: CoursesViewModelDefinition = CoursesViewModelDefinition(2)
  }
}
