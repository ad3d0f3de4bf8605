/*
 * Builds a MyCoursesHandler for Koin and takes the session and the URI utilities from the scope by
 * type; the parameters are never read.
 */
package app.di.modules

import app.deeplink.MyCoursesHandler
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class MyCoursesHandlerModule : Function2<Scope, ParametersHolder, MyCoursesHandler> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): MyCoursesHandler {
        return MyCoursesHandler(
            session = scope.get(),
            uriUtils = scope.get(),
        )
    }
}
