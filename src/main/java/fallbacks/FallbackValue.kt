package fallbacks

import io.reactivex.rxjava3.functions.Function

/**
 * The value a failed load stands in with; [type] 22 is the signed-in user's id, whose failure
 * means nobody is signed in: an empty id.
 */
class FallbackValue(private val type: Int) : Function<Throwable, String> {

    override fun apply(error: Throwable): String = ""
}
