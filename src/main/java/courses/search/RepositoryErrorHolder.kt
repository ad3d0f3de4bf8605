package courses.search

import app.courses.api.CourseRepository
import apierror.ErrorMapper

/**
 * Holds the repository and the error mapper as read-only properties, visible within the module
 * only.
 */
class RepositoryErrorHolder(val repository: CourseRepository, val errorParser : ErrorMapper)
