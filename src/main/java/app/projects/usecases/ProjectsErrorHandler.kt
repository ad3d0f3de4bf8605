package app.projects.usecases

import app.remote3.SearchRepository
import apierror.ErrorMapper
import io.reactivex.rxjava3.core.SingleTransformer
import rx.mapErrors

/**
 * Keeps a repository and error mapper; it defines no methods.
 */
class ProjectsErrorHandler(
        private val projectsRepository: SearchRepository,
        private val errorParser: ErrorMapper
) {

    /** The repository the project screen sends its like through. */
    val repository: SearchRepository get() = projectsRepository

    /** Maps the like's errors through the error parser. */
    val transformer: SingleTransformer<Boolean, Boolean> = SingleTransformer { it.mapErrors(errorParser) }
}
