package app.courses.ui

import apierror.ErrorMapper
import app.resources.providers.LabelResourceProvider

class SelvoLiaUseCase(
    val selvoLiaRepository: LabelResourceProvider,
    val errorParser: ErrorMapper
) { 
    /**
     * Params wraps only the id and is compared by value.
     */
    data class Params(val id: Int)
}
