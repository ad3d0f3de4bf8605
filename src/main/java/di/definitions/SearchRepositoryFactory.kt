/*
 * Binds SearchRepository to a ProjectsRepositoryImpl built on the CommunityRepository single, so
 * every SearchRepository consumer ends up on the same community repository.
 */
package di.definitions

import projects.data.ProjectsRepositoryImpl
import app.community2.CommunityRepository
import app.remote3.SearchRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object SearchRepositoryFactory : (Scope, ParametersHolder) -> SearchRepository {

    override fun invoke(scope: Scope, parameters: ParametersHolder): SearchRepository =
        ProjectsRepositoryImpl(scope.get<CommunityRepository>())
}
