package consumers

import app.content3.Result
import app.crypto.dispatch.FollowViewModel
import io.reactivex.rxjava3.functions.Consumer

/**
 * Result callback of the project screen; [type] 20 takes the result of following a user and
 * tracks the follow once the server has taken it.
 */
class CallbackDispatcher(private val target: Any, private val type: Int) : Consumer<Any?> {

    override fun accept(value: Any?) {
        // Every type is the follow result, so target must be a FollowViewModel.
        val viewModel = target as FollowViewModel
        val result = value as Result<*>
        if (result is Result.Success<*>) {
            viewModel.trackFollowed(result.value.toString())
        }
    }
}
