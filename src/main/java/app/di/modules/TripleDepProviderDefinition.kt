/*
 * Koin definition creating a ForumTopicDeepLink whose session, checkFullAccessCourse and
 * getAllCourseCommunityInfo are each resolved from the scope by declared type; parameters are
 * unused.
 */
package app.di.modules

import app.deeplink.ForumTopicDeepLink
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal val TripleDepProviderDefinition: Function2<Scope, ParametersHolder, ForumTopicDeepLink> = { scope, _ ->
  ForumTopicDeepLink(session = scope.get(),
      checkFullAccessCourse = scope.get(), getAllCourseCommunityInfo = scope.get())
}
