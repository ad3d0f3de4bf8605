/*
 * Supplies the password rule as a java.util.regex.Pattern, compiled anew on each call.
 */
package app.injection2

import java.util.regex.Pattern
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object PasswordPatternFactory: (Scope, ParametersHolder) -> Pattern {
    override fun invoke(p1: Scope, p2: ParametersHolder): Pattern {
        // Needs eight or more characters, a letter, and a digit or listed symbol: abcdefg1
        // matches, abcdefgh does not.
        return Regex("^(?=.*[0-9!@#\$%^&*(),.?\":{}|<>])(?=.*[a-zA-Z]).{8,}\$").toPattern()
    }
}
