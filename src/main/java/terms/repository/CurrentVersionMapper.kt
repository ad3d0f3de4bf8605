package terms.repository

import okhttp3.ResponseBody
import kotlin.text.trimIndent
import io.reactivex.rxjava3.functions.Function

/**
 * Wraps with trimIndent(), not the Da.o_2 type the repository returns.
 */
internal object CurrentVersionMapper : Function<ResponseBody, Any> {
    override fun apply(data: ResponseBody): Any {
        return data.string().trimIndent()
    }
}
