package app.search.ui

/** End of the filters header's slide-in: the header is then simply shown, nothing more is done. */
object FiltersHeaderAnimationCallback : () -> Unit {
    override fun invoke() {}
}
