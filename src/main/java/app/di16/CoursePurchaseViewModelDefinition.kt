package app.di16

import kotlin.jvm.internal.Lambda
import coursemapping.CourseMapper
import coursemapping.CourseMapperHelper
import app.mivero.CoursePurchaseViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Builds CoursePurchaseViewModel from a mapper and its helper, both looked up without a qualifier;
 * params is unused.
 */
public class CoursePurchaseViewModelDefinition(arity: Int) : Lambda<CoursePurchaseViewModel>(arity), Function2<Scope, ParametersHolder, CoursePurchaseViewModel> {
  public override fun invoke(scope: Scope, params: ParametersHolder): CoursePurchaseViewModel = CoursePurchaseViewModel(scope.get(CourseMapper::class, null, null) as CourseMapper, scope.get(CourseMapperHelper::class, null, null) as CourseMapperHelper)

  public companion object {
    public val Reference: CoursePurchaseViewModelDefinition = CoursePurchaseViewModelDefinition(2)
  }
}
