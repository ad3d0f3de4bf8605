package app.di16

import kotlin.jvm.internal.Lambda
import social.SocialUserViewModelDependencies
import logging.Logger
import social.SocialUserDependencies
import social.SocialUserActionDependencies
import app.analytics6.AnalyticsHolder
import app.follow.FollowButtonViewModel

/**
 * Builds FollowButtonViewModel from five unqualified lookups in constructor order; params is never
 * read.
 */
public class FollowButtonViewModelDefinition(arity: Int) : Lambda<FollowButtonViewModel>(arity), Function2<xu.a_2, uu.a_2, FollowButtonViewModel> {
  /**
   * Each cast throws ClassCastException if the scope returns an object of another type.
   */
  public override fun invoke(scope: xu.a_2, params: uu.a_2): FollowButtonViewModel = FollowButtonViewModel(scope.a(null, SocialUserViewModelDependencies::class, null) as SocialUserViewModelDependencies, scope.a(null, Logger::class, null) as Logger, scope.a(null, SocialUserDependencies::class, null) as SocialUserDependencies, scope.a(null, SocialUserActionDependencies::class, null) as SocialUserActionDependencies, scope.a(null, AnalyticsHolder::class, null) as AnalyticsHolder)

  public companion object {
    public val Reference: FollowButtonViewModelDefinition = FollowButtonViewModelDefinition(2)
  }
}
