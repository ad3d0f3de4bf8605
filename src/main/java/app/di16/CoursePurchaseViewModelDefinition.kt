package app.di16

import kotlin.jvm.internal.Lambda
import coursemapping.CourseMapper
import coursemapping.CourseMapperHelper
import app.mivero.CoursePurchaseViewModel

/**
 * Builds CoursePurchaseViewModel from a mapper and its helper, both looked up without a qualifier;
 * params is unused.
 */
public class CoursePurchaseViewModelDefinition(arity: Int) : Lambda<CoursePurchaseViewModel>(arity), Function2<xu.a_2, uu.a_2, CoursePurchaseViewModel> {
  public override fun invoke(scope: xu.a_2, params: uu.a_2): CoursePurchaseViewModel = CoursePurchaseViewModel(scope.a(null, CourseMapper::class, null) as CourseMapper, scope.a(null, CourseMapperHelper::class, null) as CourseMapperHelper)

  public companion object {
    public val Reference: CoursePurchaseViewModelDefinition = CoursePurchaseViewModelDefinition(2)
  }
}
