package errors

import follow.viewmodel.ProfileViewModel
import io.reactivex.rxjava3.functions.Consumer

/**
 * Error callback whose [type] names the screen it reports to; type 8 is the profile refresh,
 * whose failure ends the loading state.
 */
class ErrorConsumer(private val target: Any, private val type: Int) : Consumer<Throwable> {

    override fun accept(error: Throwable) {
        (target as ProfileViewModel).isLoading.value = false
    }
}
