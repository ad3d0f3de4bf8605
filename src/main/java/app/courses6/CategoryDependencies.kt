package app.courses6

import app.courses.api.LibrarySource
import apierror.ErrorMapper

/**
 * Groups the repository and error mapper used for categories.
 */
class CategoryDependencies(
  val categoryRepository: LibrarySource,
  val errorParser: ErrorMapper
)
