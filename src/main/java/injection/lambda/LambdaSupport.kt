package injection.lambda

import org.koin.core.qualifier.Qualifier
import org.koin.core.qualifier.named

object LambdaSupport {
    /**
     * The qualifier of the given name, after checking that the definition's receiver and
     * parameters were handed in; a missing one fails with its name.
     */
    fun checkedName(receiver: Any?, receiverName: String, parameters: Any?, parametersName: String, name: String): Qualifier {
        requireNotNull(receiver) { "$receiverName is null" }
        requireNotNull(parameters) { "$parametersName is null" }
        return named(name)
    }
}
