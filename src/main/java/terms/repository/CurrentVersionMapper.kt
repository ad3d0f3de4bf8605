package terms.repository

import okhttp3.ResponseBody
import kotlin.text.trimIndent
import io.reactivex.rxjava3.functions.Function

/**
 * Maps the body to its text with trimIndent(), for the Single.map that the repository returns.
 */
internal object CurrentVersionMapper : Function<ResponseBody, Any> {
    override fun apply(data: ResponseBody): Any {
        return data.string().trimIndent()
    }
}
