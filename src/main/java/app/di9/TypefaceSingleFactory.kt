/*
 * Supplies the default markdown configuration for the Koin Android context as is, without the
 * heading parser and span factory that the text configuration adds.
 */
package app.di9

import app.markdown.style.CustomMarkwonConfiguration
import config.OffsetFactory
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object TypefaceSingleFactory : Function2<Scope, ParametersHolder, CustomMarkwonConfiguration> {
    override fun invoke(
        scope: Scope,
        it: ParametersHolder,
    ): CustomMarkwonConfiguration {
        return OffsetFactory.defaultConfig(scope.androidContext())
    }
}
