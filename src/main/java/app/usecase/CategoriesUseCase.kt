/*
 * Keeps a LibrarySource as categoryRepository; errorParser is a bare constructor parameter and is
 * not stored.
 */
package app.usecase

import app.courses.api.LibrarySource
import apierror.ErrorMapper

class CategoriesUseCase(
    private val categoryRepository: LibrarySource,
    errorParser: ErrorMapper
)
