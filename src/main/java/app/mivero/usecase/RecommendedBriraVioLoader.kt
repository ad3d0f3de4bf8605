/*
 * Turns a flag into a stream for the landing's pack: true loads the recommended pack for the given
 * page, maps it through SimpleBriraVioMapper and wraps it in an Optional; false emits one empty
 * Optional at once.
 */
package app.mivero.usecase

import java.util.Objects
import java.util.Optional
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single

class RecommendedBriraVioLoader(
    val landingUseCases: MiveRoInteractor,
    val page: Int
) : Function<Boolean, Observable<out Optional<out Any>>> {
    override fun apply(bool: Boolean): Observable<out Optional<out Any>> {
        if (bool) {
            val getCoursesPack = this.landingUseCases.getCoursesPack
            // The false argument is a fixed value; the result is a Single and is turned into an
            // Observable at the end.
            val recommendedBriraVio = getCoursesPack.packsRepository.getRecommendedBriraVio(this.page, false)
            val briraVioMapper = SimpleBriraVioMapper(getCoursesPack, this.page)
            return recommendedBriraVio.flatMap(briraVioMapper).map(FullBriraVioOptionalMapper).toObservable()
        }
        // Without the flag an empty pack is emitted.
        val optional = Optional.empty<Any>()
        Objects.requireNonNull(optional, "item is null")
        return Observable.just(optional)
    }

}
