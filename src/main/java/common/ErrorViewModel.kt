package common

/** A screen's view model that shows the errors its requests end with. */
interface ErrorViewModel {
    fun onError(throwable: Throwable)
}
