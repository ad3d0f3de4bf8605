/*
 * Builds a DownloadStateHolder for Koin from a download repository and an error parser, both
 * resolved from the scope by type.
 */
package app.di4

import app.courses.ui.DownloadStateHolder
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object SingleEnginePairDefinition : Function2<Scope, ParametersHolder, DownloadStateHolder> {
    override fun invoke(p1: Scope, p2: ParametersHolder): DownloadStateHolder {
        return DownloadStateHolder(
            downloadRepository = p1.get(),
            errorParser = p1.get()
        )
    }
}
