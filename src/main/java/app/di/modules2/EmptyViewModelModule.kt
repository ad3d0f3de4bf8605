package app.di.modules2

import content.state.ContentLiveDataHolder
import uu.ParametersHolder
import xu.Scope

/**
 * ContentLiveDataHolder has no dependencies; scope and parameters are ignored.
 */
val EmptyViewModelModule : (Scope, ParametersHolder) -> ContentLiveDataHolder = { _, _ ->
    ContentLiveDataHolder()
}
