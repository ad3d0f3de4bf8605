package app.payment.di

import app.mapping.ProviderMapperDefaults

object PlansCacheFactory: Function2<xu.a_2, uu.a_2, ProviderMapperDefaults?> {
    override fun invoke(scope: xu.a_2, parametersHolder: uu.a_2): ProviderMapperDefaults {
        // No dependencies; each invocation creates a new ProviderMapperDefaults.
        return ProviderMapperDefaults()
    }
}
