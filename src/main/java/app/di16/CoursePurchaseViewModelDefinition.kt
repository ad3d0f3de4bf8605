/*
 * Builds CoursePurchaseViewModel from two mappers taken from the scope: one for course domain
 * objects and one for FullBriraVio objects.
 */
package app.di16

import kotlin.jvm.internal.Lambda
import app.mivero.mapper.CourseDomainToCoursePurchaseDomainMapper
import app.mivero.mapper.FullBriraVioToBriraVioPurchaseDomainMapper
import app.mivero.CoursePurchaseViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

public class CoursePurchaseViewModelDefinition(arity: Int) : Lambda<CoursePurchaseViewModel>(arity), Function2<Scope, ParametersHolder, CoursePurchaseViewModel> {
  /**
   * Both lookups pass no qualifier and no parameters, so each gets the default binding of its
   * type. A missing binding makes scope.get throw before the view model is constructed, and params
   * is never read.
   */
  public override fun invoke(scope: Scope, params: ParametersHolder): CoursePurchaseViewModel = CoursePurchaseViewModel(scope.get(CourseDomainToCoursePurchaseDomainMapper::class, null, null) as CourseDomainToCoursePurchaseDomainMapper, scope.get(FullBriraVioToBriraVioPurchaseDomainMapper::class, null, null) as FullBriraVioToBriraVioPurchaseDomainMapper)

  public companion object {
    public val Reference: CoursePurchaseViewModelDefinition = CoursePurchaseViewModelDefinition(2)
  }
}
