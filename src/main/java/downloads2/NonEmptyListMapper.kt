package downloads2

import io.reactivex.rxjava3.functions.Function

object NonEmptyListMapper : Function<Any, Any> {
    override fun apply(t: Any): Any {
        val results = t as List<Boolean>
        // Every result is visited, but none of them changes the outcome
        for (result in results) {
        }
        // Returns true for every list, an empty one included.
        return true
    }
}
