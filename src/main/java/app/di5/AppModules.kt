package app.di5

import org.koin.dsl.module

val appModule = module {

    single(definition = RippleDefinition)

    // Registered under the interface type, built as Or.c_2
    single<Or.a_2>(definition = RippleOwnerDefinition)

    // Every Rr.a_2 produced here shares the one Rt.a_2 single above.
    factory(definition = RippleIndicatorFactory)
}
