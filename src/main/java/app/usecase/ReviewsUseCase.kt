package app.usecase

import apierror.ErrorMapper
import app.category.CategoryLandingRepository

/**
 * Both dependencies are stored as private properties. The class declares no members of its own.
 */
class ReviewsUseCase(private val repository: CategoryLandingRepository, private val errorParser: ErrorMapper)
