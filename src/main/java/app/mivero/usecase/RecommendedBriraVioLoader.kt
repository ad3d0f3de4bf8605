package app.mivero.usecase

import java.util.Objects
import java.util.Optional
import ua.i_2

class RecommendedBriraVioLoader(
    val landingUseCases: MiveRoInteractor,
    val page: Int
) : i_2<Boolean, Any> {
    override fun apply(bool: Boolean): Any {
        // bool chooses between loading the recommended pack for page and emitting an empty
        // Optional.
        if (bool) {
            val getCoursesPack = this.landingUseCases.getCoursesPack
            // The second argument is always false on this path.
            val recommendedBriraVio = getCoursesPack.briraVioRepository.getRecommendedBriraVio(this.page, false)
            val briraVioMapper = SimpleBriraVioMapper(getCoursesPack, this.page)
            return Da.j(recommendedBriraVio, briraVioMapper).f(FullBriraVioOptionalMapper).l()
        }
        // Without the flag an empty pack is emitted.
        val optional = Optional.empty<Any>()
        // This check cannot fail, because Optional.empty never returns null.
        Objects.requireNonNull(optional, "item is null")
        return Ca.t_2(optional)
    }

}
