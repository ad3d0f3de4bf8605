/*
 * Koin definition creating a ForumPostLinkHandler whose session, checkFullAccessCourse and
 * getAllCourseCommunityInfo are each resolved from the scope by declared type; parameters are
 * unused.
 */
package app.di.modules

import app.deeplink.ForumPostLinkHandler
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal val TripleDepServiceDefinition: Function2<Scope, ParametersHolder, ForumPostLinkHandler> = { scope, _ ->
  ForumPostLinkHandler(session = scope.get(),
      checkFullAccessCourse = scope.get(), getAllCourseCommunityInfo = scope.get())
}
