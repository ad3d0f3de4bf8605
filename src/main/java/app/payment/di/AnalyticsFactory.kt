package app.payment.di

import cardfields.CardFieldsCompanion

object AnalyticsFactory: Function2<xu.a_2, uu.a_2, CardFieldsCompanion?> {
    override fun invoke(scope: xu.a_2, parametersHolder: uu.a_2): CardFieldsCompanion {
        // No dependencies; each invocation creates a new CardFieldsCompanion.
        return CardFieldsCompanion()
    }
}
