package app.usecases

import apierror.ErrorMapper
import projectapi.ProjectApi

/**
 * Only a ProjectApi and an ErrorMapper; no operations are declared.
 */
class CourseListUseCase(
    val repository: ProjectApi,
    val errorParser: ErrorMapper,
)
