package terms2

import apierror.ErrorMapper
import domain.config.AppConfigRepository

/**
 * Holds the terms and conditions repository and the parser for API errors.
 */
class TermsDependencies(
    val termsAndConditionsRepository: AppConfigRepository,
    val errorParser: ErrorMapper,
)
