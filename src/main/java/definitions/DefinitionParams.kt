package definitions

import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

/** Helpers for Koin definitions written as plain functions of their scope and parameters. */
object DefinitionParams {

    /**
     * The qualifier named [name] that a definition asks for; [scopeName] and [parametersName] name
     * the definition's two arguments in the message when one of them is missing.
     */
    fun namedQualifier(scope: Scope?, scopeName: String, parameters: ParametersHolder?, parametersName: String, name: String): Qualifier {
        requireNotNull(scope) { "$scopeName must not be null" }
        requireNotNull(parameters) { "$parametersName must not be null" }
        return named(name)
    }
}
