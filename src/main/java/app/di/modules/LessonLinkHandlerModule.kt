/*
 * Creates a LessonLinkHandler from the same two scope-resolved dependencies that CourseLinkHandler
 * takes: the session and the course access info repository.
 */
package app.di.modules

import app.deeplink.LessonLinkHandler
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class LessonLinkHandlerModule : Function2<Scope, ParametersHolder, LessonLinkHandler> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): LessonLinkHandler {
        return LessonLinkHandler(
            session = scope.get(),
            getCourseAccessInfoDataRepository = scope.get(),
        )
    }
}
