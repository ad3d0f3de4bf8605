package app.payment.di

import app.mapping.MediumMapperDefaults

object PlansLocalSourceFactory: Function2<xu.a_2, uu.a_2, MediumMapperDefaults?> {
    override fun invoke(scope: xu.a_2, parametersHolder: uu.a_2): MediumMapperDefaults {
        // No dependencies; each invocation creates a new MediumMapperDefaults.
        return MediumMapperDefaults()
    }
}
