package app.payment.di

import apierror.ErrorMapper
import courses.api.service.CourseRepository
import usecases.SubscriptionPlanUseCase

object PlansUseCaseFactory: Function2<xu.a_2, uu.a_2, SubscriptionPlanUseCase?> {
    override fun invoke(scope: xu.a_2, parametersHolder: uu.a_2): SubscriptionPlanUseCase {
        // Both CouponViewModelFactory and PaymentMethodsDataFactory request the
        // SubscriptionPlanUseCase type built here.
        return SubscriptionPlanUseCase(
            scope.a(null, CourseRepository::class, null),
            scope.a(null, ErrorMapper::class, null)
        )
    }
}
