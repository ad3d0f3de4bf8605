package callbacks

import app.util.supplier.UserPlusRepository
import io.reactivex.rxjava3.functions.Consumer

/**
 * Hears a failed refresh; [kind] picks the target. Kind 6: the splash screen's user refresh failed,
 * and the user use case's logger records it (the refresh then completes all the same).
 */
class RefreshCallback(@JvmField val target: Any?, @JvmField val kind: Int) : Consumer<Throwable> {
    override fun accept(error: Throwable) {
        when (kind) {
            else -> (target as UserPlusRepository).logger.logError("RefreshUser", error.toString())
        }
    }
}
