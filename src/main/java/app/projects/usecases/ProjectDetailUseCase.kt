/*
 * Loads a project together with the current user's id and merges them with ProjectCombiner.
 */
package app.projects.usecases

import app.remote3.SearchRepository
import apierror.ErrorMapper
import domain.user.UserRepository
import io.reactivex.rxjava3.core.Single
import rx.applySchedulers
import rx.mapErrors
import session.auth.SessionManager
import user.User2

@Suppress("UNCHECKED_CAST")
class ProjectDetailUseCase(private val projectsRepository: SearchRepository,
                           private val session: SessionManager,
                           private val userRepository: UserRepository,
                           private val errorParser: ErrorMapper) {


    /**
     * Without an access token the user is not fetched, and the id is "". Otherwise the user flow
     * is cast to Single and mapped to the user's id, which is "" when null. zip waits for both
     * sources, and a failure in either fails the whole result.
     */
    fun fetchProject(id: String) = Single.zip(
            if (session.getAccessToken().isEmpty()) Single.just("")
            else (userRepository.getUserFlow() as Single<User2>).map(UserNameMapper), projectsRepository.loadCategories(id),
            ProjectCombiner)
            .applySchedulers().mapErrors(errorParser)

    /** The project with the signed-in user's id, under the name the project screen calls. */
    fun execute(id: String) = fetchProject(id)
}
