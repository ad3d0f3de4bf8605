/*
 * Combines two lists into one map, with the first argument under PURCHASED and the second under
 * TEACHING, and a non-list argument fails the cast.
 */
package courses.data

import io.reactivex.rxjava3.functions.BiFunction

object TeachingPurchasedCombiner : BiFunction<Any, Any, Any> {
    override fun apply(purchased: Any, asATeacher: Any): Any {
        return mapOf(
            Pair(
                "TEACHING", asATeacher as List<*>
            ),
            Pair(
                "PURCHASED", purchased as List<*>
            ),
        )
    }
}
