/*
 * Holds a project API and an error mapper and declares no behaviour.
 */
package app.usecases

import apierror.ErrorMapper
import projectapi.ProjectApi

class CourseDetailUseCase(
    val repository: ProjectApi,
    val errorParser: ErrorMapper
) {
}
