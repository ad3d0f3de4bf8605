package app.terms.di

internal object RetrofitDefinition : Function2<xu.a_2, uu.a_2, Eu.C_2> {
  override fun invoke(scope: xu.a_2, parameters: uu.a_2): Eu.C_2 {
    // Must pass httpClientQualifier, since the client is registered only under it.
    val okHttpClient: Tb.D_2 = scope.a(null, Tb.D_2::class, TermsModule.httpClientQualifier)
    val builder = Eu.C_2.b_2()
    builder.b("https://static-apps.example/")
    val factory = Gu.a_2.c()
    // Items added to builder.c keep this order.
    val factories = builder.c
    factories.add(factory)
    builder.a(Fu.g_2())
    factories.add(Hu.k_2())
    builder.a = okHttpClient
    return builder.c()
  }
}
