/*
 * Supplies the CommunityRepository binding as a CommunityApiRepository built on the Apollo client,
 * imported here as ApiClient, and the CountryCurrencyStore from the scope.
 */
package di.definitions

import app.community2.CommunityApiRepository
import app.community2.CommunityRepository
import com.apollographql.apollo3.ApolloClient as ApiClient
import app.storage4.CountryCurrencyStore
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object CommunityRepositoryFactory : (Scope, ParametersHolder) -> CommunityRepository {

    /**
     * Consumers ask for the interface type, so changing the implementation touches only this
     * factory.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): CommunityRepository =
        CommunityApiRepository(
            scope.get<ApiClient>(),
            scope.get<CountryCurrencyStore>()
        )
}
