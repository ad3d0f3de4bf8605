package app.di

import remote2.ApolloDataSource

class ApolloProjectRepositoryDefinition : Function2<xu.a_2, uu.a_2, ApolloDataSource> {
    companion object {
        val instance = ApolloProjectRepositoryDefinition()
    }

    /**
     * Wraps whatever the scope resolves for O3.b_2 in a new ApolloDataSource.
     */
    override fun invoke(scope: xu.a_2, p: uu.a_2) = ApolloDataSource(scope.a(null, O3.b_2::class, null))
}
