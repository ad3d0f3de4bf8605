package app.usecase

import apierror.ErrorMapper
import app.category.CategoryLandingRepository

/**
 * The view model reads the repository; the error parser stays private. The class declares no members of its own.
 */
class ReviewsUseCase(val repository: CategoryLandingRepository, private val errorParser: ErrorMapper)
