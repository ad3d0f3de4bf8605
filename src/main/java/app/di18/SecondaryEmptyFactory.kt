/*
 * Koin definition that constructs a DownloadMapper with no arguments; neither the scope nor the
 * parameters are read.
 */
package app.di18

import downloads3.DownloadMapper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SecondaryEmptyFactory : Function2<Scope, ParametersHolder, DownloadMapper> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): DownloadMapper {
        return DownloadMapper()
    }
}
