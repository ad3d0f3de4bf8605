package app.di15

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

// Scoped definition that provides nothing but Unit
val noOpDefinition: Scope.(ParametersHolder) -> Unit = {
}
