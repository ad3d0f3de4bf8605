package app.di3

import app.remote.ApolloDataSource

object TopicSettingsDefinition : (xu.a_2, uu.a_2) -> Any
{
    // Resolves O3.b_2 without a qualifier and ignores par.
    override fun invoke(scope: xu.a_2, par: uu.a_2): Any
    {
        return ApolloDataSource(scope.a(null, O3.b_2::class, null) as O3.b_2)
    }
}
