package di2

import courses.helper.CoursesHelper

/**
 * Creates a new CoursesHelper, which needs nothing from scope.
 */
internal object CoursesHelperFactory : Function2<xu.a_2, uu.a_2, CoursesHelper> {
  override fun invoke(scope: xu.a_2, parameters: uu.a_2): CoursesHelper {
    return CoursesHelper()
  }
}
