/*
 * Builds FollowButtonViewModel from three social dependency objects, a Logger and an
 * AnalyticsHolder, each taken from the scope by type alone.
 */
package app.di16

import kotlin.jvm.internal.Lambda
import social.SocialUserViewModelDependencies
import logging.Logger
import social.SocialUserDependencies
import social.SocialUserActionDependencies
import app.analytics6.AnalyticsHolder
import app.follow.FollowButtonViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

public class FollowButtonViewModelDefinition(arity: Int) : Lambda<FollowButtonViewModel>(arity), Function2<Scope, ParametersHolder, FollowButtonViewModel> {
  /**
   * Argument order follows the constructor: view-model dependencies, Logger, user dependencies,
   * action dependencies, then analytics. Because params is ignored, no per-call values reach the
   * view model through this definition.
   */
  public override fun invoke(scope: Scope, params: ParametersHolder): FollowButtonViewModel = FollowButtonViewModel(scope.get(SocialUserViewModelDependencies::class, null, null) as SocialUserViewModelDependencies, scope.get(Logger::class, null, null) as Logger, scope.get(SocialUserDependencies::class, null, null) as SocialUserDependencies, scope.get(SocialUserActionDependencies::class, null, null) as SocialUserActionDependencies, scope.get(AnalyticsHolder::class, null, null) as AnalyticsHolder)

  public companion object {
    public val Reference: FollowButtonViewModelDefinition = FollowButtonViewModelDefinition(2)
  }
}
