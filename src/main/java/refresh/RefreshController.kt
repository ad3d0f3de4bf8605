package refresh

/** Something on screen that can load its content again. */
fun interface RefreshController {
    fun refresh()
}
