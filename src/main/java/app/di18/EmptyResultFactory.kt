/*
 * Koin definition that returns the DownloadStateResources object itself rather than constructing
 * one; scope and parameters are not read.
 */
package app.di18

import downloads3.DownloadStateResources
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object EmptyResultFactory : Function2<Scope, ParametersHolder, DownloadStateResources> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): DownloadStateResources {
        return DownloadStateResources
    }
}
