package consumers

import app.content3.Result
import follow.viewmodel.ProfileViewModel
import io.reactivex.rxjava3.functions.Consumer

/**
 * Result callback whose [type] names the screen it reports to; type 6 is the profile refresh,
 * which reloads the profile once the refresh has gone through.
 */
class ResultConsumer(private val target: Any, private val type: Int) : Consumer<Any?> {

    override fun accept(value: Any?) {
        val viewModel = target as ProfileViewModel
        if (value !is Result.Failure<*>) {
            viewModel.loadProfile()
        }
    }
}
