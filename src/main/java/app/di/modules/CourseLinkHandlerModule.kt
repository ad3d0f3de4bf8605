/*
 * Creates a CourseLinkHandler for Koin, resolving both the session and the course access info
 * repository from the scope by their expected types; parameters are ignored.
 */
package app.di.modules

import app.deeplink.CourseLinkHandler
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class CourseLinkHandlerModule : Function2<Scope, ParametersHolder, CourseLinkHandler> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): CourseLinkHandler {
        return CourseLinkHandler(
            session = scope.get(),
            getCourseAccessInfoDataRepository = scope.get(),
        )
    }
}
