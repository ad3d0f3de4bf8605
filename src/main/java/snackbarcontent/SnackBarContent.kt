package snackbarcontent

import com.google.android.material.snackbar.ContentViewCallback

/**
 * A snack bar's content view that animates itself: the bar's show and hide animations call
 * onShow and onHide.
 */
interface SnackBarContent : ContentViewCallback {
    fun onShow()
    fun onHide()

    override fun animateContentIn(delay: Int, duration: Int) = onShow()

    override fun animateContentOut(delay: Int, duration: Int) = onHide()
}
