package app.projects.usecases

import app.remote3.SearchRepository
import apierror.ErrorMapper
import domain.user.UserRepository
import ra.o_2
import rx.applySchedulers
import rx.mapErrors
import session.auth.SessionManager

class ProjectDetailUseCase(private val projectsRepository: SearchRepository,
                           private val session: SessionManager,
                           private val userRepository: UserRepository,
                           private val errorParser: ErrorMapper) {


    /**
     * Without an access token an empty string is used, so both combined flags are false; otherwise
     * the user's id is paired with the loaded project.
     */
    fun fetchProject(id: String) = o_2.o(
            if (session.getAccessToken().isEmpty()) o_2.e("")
            else userRepository.getUserFlow().f(UserNameMapper), projectsRepository.loadCategories(id),
            ProjectCombiner)
            .applySchedulers().mapErrors(errorParser)
}
