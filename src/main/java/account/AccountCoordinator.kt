package account

/** Coordinates one account step (signing in, signing up) and tells [listener] once it completes. */
class AccountCoordinator(val listener: Listener) {

    /** Told when the account step has completed. */
    fun interface Listener {
        fun onCompleted()
    }
}
