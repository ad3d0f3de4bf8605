package app.injection2

import android.util.Patterns
import java.util.regex.Pattern
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object EmailPatternFactory: (Scope, ParametersHolder) -> Pattern {
    override fun invoke(p1: Scope, p2: ParametersHolder): Pattern {
        // Android's e-mail address pattern: "dan@example.com" passes, "dan@example" does not.
        return Patterns.EMAIL_ADDRESS
    }
}
