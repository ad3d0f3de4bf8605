package Rh

import app.serialization.SerializerHelpers
import Hp.AppNavigator
import io.reactivex.rxjava3.core.Single

class ProjectLinkProcessor : LinkProcessor {

    override fun matches(url: String) = Regex(COURSE_PROJECT_ROUTE_PATTERN).matches(url)

    override fun handle(url: String, navigator: AppNavigator): Single<*> =
        SerializerHelpers.createTransformedStore(ProjectLinkAction(url, navigator, 0))

    companion object {
        // Public, unlike the other route patterns; digits or '+' must follow project/.
        const val COURSE_PROJECT_ROUTE_PATTERN = "^artclass://project/[\\d+]+[\\w+=?]*"
    }
}
