package app.courses6

import apierror.ErrorMapper
import app.courses.api.CourseRepository

/**
 * Both dependencies are exposed as public properties.
 */
class CoursesListUseCase(val coursesRepository: CourseRepository, val errorParser: ErrorMapper) {

}
