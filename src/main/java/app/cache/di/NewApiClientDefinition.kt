package app.cache.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

object NewApiClientDefinition : Function2<Scope, ParametersHolder, Eu.C_2> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): Eu.C_2 {
        // The "new_api" qualifier must match its registration exactly, or Koin cannot resolve it.
        val okHttpClient =
            scope.get<Tb.D_2>(named("new_api"), null)
        val builder = Eu.C_2.b_2()
        builder.b("https://api.example/")
        builder.c.add(Gu.a_2.c())
        builder.a(Fu.g_2())
        builder.a = okHttpClient
        val apiClient = builder.c()

        return apiClient
    }
}
