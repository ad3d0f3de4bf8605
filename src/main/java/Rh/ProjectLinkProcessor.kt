package Rh

import Gb.SerializerHelpers
import Hp.AppNavigator

class ProjectLinkProcessor : LinkProcessor {

    override fun matches(url: String) = rb.i_2(COURSE_PROJECT_ROUTE_PATTERN).e(url)

    override fun handle(url: String, navigator: AppNavigator): ra.o_2<*> =
        SerializerHelpers.createTransformedStore(ProjectLinkAction(url, navigator, 0))

    companion object {
        // Public, unlike the other route patterns; digits or '+' must follow project/.
        const val COURSE_PROJECT_ROUTE_PATTERN = "^artclass://project/[\\d+]+[\\w+=?]*"
    }
}
