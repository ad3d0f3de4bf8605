/*
 * Creates an EmailValidator from the definition registered under the emailPattern name and one
 * more dependency that Koin resolves by type; Koin throws if either is missing.
 */
package app.injection2

import app.auth.forms.EmailValidator
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.StringQualifier
import org.koin.core.scope.Scope

internal object EmailValidatorFactory: (Scope, ParametersHolder) -> EmailValidator {
    override fun invoke(p1: Scope, p2: ParametersHolder): EmailValidator {
       return EmailValidator(p1.get(qualifier = StringQualifier("emailPattern")), p1.get())
    }
}
