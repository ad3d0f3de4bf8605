/*
 * Returns a version record made of two hard-coded literals; they change only when edited here, and
 * no build configuration is read.
 */
package app.di9

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import versioning.VersionInfo

object VersionInfoSingleFactory : Function2<Scope, ParametersHolder, VersionInfo> {
    override fun invoke(
        scope: Scope,
        it: ParametersHolder,
    ): VersionInfo {
        return VersionInfo(2213, "2.7.10.0")
    }
}
