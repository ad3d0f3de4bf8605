/*
 * Wraps each loaded FullBriraVio in a present Optional; it is the last map step of
 * RecommendedBriraVioLoader's true branch.
 */
package app.mivero.usecase

import app.course.model.FullBriraVio
import java.util.Optional
import io.reactivex.rxjava3.functions.Function

object FullBriraVioOptionalMapper :
    Function<FullBriraVio, Optional<FullBriraVio>> {
    override fun apply(fullBriraVio: FullBriraVio): Optional<FullBriraVio> {
        return Optional.of(fullBriraVio)
    }
}
