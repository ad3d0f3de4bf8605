package Rh

import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.LottieCompositionFactory
import com.google.firebase.heartbeatinfo.DefaultHeartBeatController
import java.util.concurrent.Callable
import com.airbnb.lottie.LottieResult

// Runs one of several tasks selected by [kind] on [target].
class TaskCallable<T>(val target: Any, val kind: Int) : Callable<T> {

    /**
     * Wraps a plain function as kind 0, so call() simply invokes it.
     */
    constructor(function: () -> T) : this(function, 0)

    override fun call(): T = when (kind) {
        0 -> (target as () -> T).invoke()
        1 -> {
            val holder = target as DefaultHeartBeatController
            // The timestamp write under the holder's lock is the library's public registerHeartBeat(); yields null.
            synchronized(holder) {
                holder.registerHeartBeat()
                null
            } as T
        }
        else -> LottieResult(target as LottieComposition) as T
    }
}
