package app.payment.di

import app.util3.PriceUtils
import app.payment3.PlanPriceRenderableMapper
import app.resources.ResourceProvider

object PriceFactory: Function2<xu.a_2, uu.a_2, PlanPriceRenderableMapper?> {
    override fun invoke(scope: xu.a_2, parametersHolder: uu.a_2): PlanPriceRenderableMapper {
        // Positional: ResourceProvider, then PriceUtils. CouponFactory requests the
        // PlanPriceRenderableMapper built here.
        return PlanPriceRenderableMapper(
            scope.a(null, ResourceProvider::class, null),
            scope.a(null, PriceUtils::class, null)
        )
    }
}
