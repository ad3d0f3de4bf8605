package app.adapters

import app.purchase6.BillingConnected
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.functions.Function
import org.dalririx.splash.presentation.activities.SplashActivity

/**
 * Shared callback class. As a [Function] it hands a fetched value on to [target]: a callback
 * target gets the value (player tracking info), and any other target, such as the page of courses
 * whose ids were just saved, is returned in place of the value. As a [Consumer] ([kind] 5) it
 * takes the billing events the splash screen waits on, and the startup goes on once billing is
 * connected.
 */
@Suppress("UNCHECKED_CAST")
class ResponseCourseIds(
    @JvmField val target: Any,
    @JvmField val kind: Int = 0,
) : Function<Any?, Any?>, Consumer<Any?> {

    override fun apply(value: Any?): Any? =
        if (target is Function1<*, *>) (target as (Any?) -> Unit).invoke(value) else target

    override fun accept(value: Any?) {
        if (value == BillingConnected) {
            (target as SplashActivity).onBillingReady()
        }
    }
}
