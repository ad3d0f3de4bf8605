package toggles

import io.reactivex.rxjava3.core.Completable

/** Turns a user setting on or off through [repository]. */
class ToggleInteractor(val repository: Repository) {
    /** Where the setting is stored. */
    fun interface Repository {
        fun setEnabled(enabled: Boolean): Completable
    }
}
