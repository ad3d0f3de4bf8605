package media

/**
 * Where a load stands. The gallery moves Idle, Loading, Loaded; a web page moves Initial,
 * Loaded or Error.
 */
sealed class LoadState {
    object Idle : LoadState()
    object Initial : LoadState()
    object Loading : LoadState()
    object Loaded : LoadState()
    object Error : LoadState()
}
