/*
 * Koin definition function that ignores its scope and parameters and returns a new
 * CourseDownloadHelper on every call.
 */
package app.di12

import app.downloads4.CourseDownloadHelper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object ViewModelFactory : (Scope, ParametersHolder) -> CourseDownloadHelper{
    override fun invoke(scope: Scope, parameters: ParametersHolder): CourseDownloadHelper {
        return CourseDownloadHelper()
    }
}
