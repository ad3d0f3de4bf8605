package app.loading

/** Shows the screen's loading indicator while [loading], hides it otherwise. */
fun LoadingView.postResult(loading: Boolean) = if (loading) showLoading() else hideLoading()
