package app.callbacks

import app.content3.Result
import app.following.state.ProfileSuccessViewState
import follow.viewmodel.ProfileViewModel
import io.reactivex.rxjava3.functions.Function3
import user.User2

/**
 * Combines three results for [target]; [kind] tells what [target] is and what runs: 23 shows the profile of
 * a user read by id with its settings and projects (the user's result decides: a failure shows the error).
 */
class ResultCombiner(private val target: Any, private val kind: Int) : Function3<Any, Any, Any, Any> {

    override fun apply(first: Any, second: Any, third: Any): Any {
        when (kind) {
            23 -> {
                val viewModel = target as ProfileViewModel
                when (val user = first as Result<*>) {
                    is Result.Success -> {
                        val profile = user.value as User2
                        viewModel.state.value = ProfileSuccessViewState(profile, false, isCurrentUserProfile = false)
                        viewModel.updateLocation(profile)
                    }
                    is Result.Failure -> viewModel.onLoadError(user.error)
                }
            }
            else -> throw IllegalArgumentException("Unknown combiner $kind")
        }
        return Unit
    }
}
