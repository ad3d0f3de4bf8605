/*
 * Rewraps an untyped value as Single<Carousel>; a non-Carousel input fails the enclosing flatMap
 * with ClassCastException.
 */
package app.alerts.data

import app.content3.Carousel
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function

object ResponseToResultMapper : Function<Any, Single<Carousel>> {
    override fun apply(t: Any?) = Single.just(t as Carousel)
}
