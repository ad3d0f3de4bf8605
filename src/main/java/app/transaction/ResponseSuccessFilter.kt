package app.transaction

import P3.f_2

/**
 * Treats a response as successful exactly when its a() returns false.
 */
internal object ResponseSuccessFilter : Function1<f_2<*>, Boolean> {
    override fun invoke(response: f_2<*>): Boolean {
        return !response.a()
    }
}
