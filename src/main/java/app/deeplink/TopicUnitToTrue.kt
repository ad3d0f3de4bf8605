/*
 * Maps whatever the topic chain's combiner emits to true.
 */
package app.deeplink

import io.reactivex.rxjava3.functions.Function

internal object TopicUnitToTrue : Function<Any?, Boolean> {
    override fun apply(unit: Any?) = true
}
