package Rh

import Am.SwitchAction
import Gb.SerializerHelpers
import Hp.AppNavigator

class CourseLinkProcessor : LinkProcessor {

    override fun matches(url: String): Boolean = rb.i_2(COURSE_ID_ROUTE_PATTERN).e(url)

    override fun handle(url: String, navigator: AppNavigator): ra.o_2<*> =
        SerializerHelpers.createTransformedStore(SwitchAction(url, 3, navigator))

    private companion object {
        // Digits or '+' must follow courses/, e.g. courses/12?x=1; a bare courses route does not
        // match.
        const val COURSE_ID_ROUTE_PATTERN = "^artclass://courses/[\\d+]+[\\w+=?]*"
    }
}
