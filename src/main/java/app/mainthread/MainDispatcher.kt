package app.mainthread

import kotlin.coroutines.CoroutineContext
import app.util4.K_2
import app.util4.N_2
import app.util4.X_2
import app.util4.z0_2

abstract class MainDispatcher : z0_2(), N_2 {
    /**
     * Delayed work is not handled here; every call goes to K_2.a unchanged.
     */
    override fun f0(timeMillis: Long, block: Runnable, context: CoroutineContext): X_2 =
        K_2.a.f0(timeMillis, block, context)
}
