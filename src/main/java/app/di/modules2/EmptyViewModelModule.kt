/*
 * Builds a new ContentLiveDataHolder on each call and uses neither the scope nor the parameters.
 */
package app.di.modules2

import content.state.ContentLiveDataHolder
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val EmptyViewModelModule : (Scope, ParametersHolder) -> ContentLiveDataHolder = { _, _ ->
    ContentLiveDataHolder()
}
