package Ae

import app.content3.Result
import io.reactivex.rxjava3.functions.Function

/**
 * The app's own result step, under the shrunk name its users import: [type] 12 hands the
 * projects that [receiver] loaded on as a success for the result handler.
 */
class CallbackAdapter(val receiver: Any, val type: Int) : Function<Any, Result<Any>> {

    override fun apply(value: Any): Result<Any> = Result.Success(value)
}
