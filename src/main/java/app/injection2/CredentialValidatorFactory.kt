/*
 * Builds a SignUpValidator2 from the definitions named emailPattern and passwordPattern, plus one
 * dependency resolved by type alone.
 */
package app.injection2

import app.auth.forms.SignUpValidator2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.StringQualifier
import org.koin.core.scope.Scope

object CredentialValidatorFactory: (Scope, ParametersHolder) -> SignUpValidator2 {
    override fun invoke(p1: Scope, p2: ParametersHolder): SignUpValidator2 {
       // Arguments are positional, so swapping the two qualifiers would pass the password pattern
       // where the email pattern belongs.
       return SignUpValidator2(p1.get(qualifier = StringQualifier("emailPattern")), p1.get(qualifier = StringQualifier("passwordPattern")), p1.get())
    }
}
