/*
 * Exposes a course repository as [coursesRepository].
 */
package courses.search

import app.courses.api.CourseRepository
import apierror.ErrorMapper

class CoursesRepositoryOwner(val coursesRepository: CourseRepository, errorParser: ErrorMapper)
