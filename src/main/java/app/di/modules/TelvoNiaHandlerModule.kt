/*
 * Builds a TelvoNiaHandler for Koin from the session and the full-access course check resolved
 * from the scope, the same pair ForumDeepLink receives.
 */
package app.di.modules

import app.deeplink.TelvoNiaHandler
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class TelvoNiaHandlerModule : Function2<Scope, ParametersHolder, TelvoNiaHandler> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): TelvoNiaHandler {
        return TelvoNiaHandler(
            session = scope.get(),
            checkFullAccessCourse = scope.get(),
        )
    }
}
