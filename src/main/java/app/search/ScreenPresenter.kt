package app.search

/** A screen's presenter, as the screen's callbacks ask it to load its content again. */
interface ScreenPresenter {
    fun refresh()
}
