package org.dalririx.plus.subscription.manage.presentation.ui

/** A screen's content while it loads: loading, ready with its contents, or failed. */
sealed class ViewState<out T> {
    object Loading : ViewState<Nothing>()

    data class Ready<out T>(val contents: T) : ViewState<T>()

    data class Error(val error: Throwable) : ViewState<Nothing>()
}
