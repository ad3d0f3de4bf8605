package Rh

import Am.SwitchAction
import app.serialization.SerializerHelpers
import Hp.AppNavigator
import io.reactivex.rxjava3.core.Single

class CourseLinkProcessor : LinkProcessor {

    override fun matches(url: String): Boolean = Regex(COURSE_ID_ROUTE_PATTERN).matches(url)

    override fun handle(url: String, navigator: AppNavigator): Single<*> =
        SerializerHelpers.createTransformedStore(SwitchAction(url, 3, navigator))

    private companion object {
        // Digits or '+' must follow courses/, e.g. courses/12?x=1; a bare courses route does not
        // match.
        const val COURSE_ID_ROUTE_PATTERN = "^artclass://courses/[\\d+]+[\\w+=?]*"
    }
}
