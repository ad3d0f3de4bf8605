package mapping2

import app.cache.di.BaseUrlProvider
import io.reactivex.rxjava3.functions.Function
import session.auth.SessionManager

/**
 * The courses API's connection settings, as the app module provides them: where its routes go
 * ([routeProvider]), the public key its responses are signed with ([signatureProvider]; null when
 * the build holds none), how its answers become the app's data ([mmcDataMapper]) and the session
 * whose token its calls carry ([sessionManager]).
 */
class CoursesApi(
    val routeProvider: BaseUrlProvider,
    val signatureProvider: String?,
    val mmcDataMapper: Function<Any, Any>,
    val sessionManager: SessionManager
)
