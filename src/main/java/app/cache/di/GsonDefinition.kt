/*
 * Provides a Gson with default settings; the scope goes unused.
 */
package app.cache.di

import com.google.gson.Gson
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val GsonDefinition: Function2<Scope, ParametersHolder, Gson> = { scope, _ ->
    Gson()
}
