package app.projects.usecases

import app.remote3.SearchRepository
import apierror.ErrorMapper

/**
 * Keeps a repository and error mapper; it defines no methods.
 */
class ProjectsErrorHandler(
        private val projectsRepository: SearchRepository,
        private val errorParser: ErrorMapper
)
