package Rh

import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.LottieCompositionFactory
import java.util.concurrent.Callable

// Runs one of several tasks selected by [kind] on [target].
class TaskCallable<T>(val target: Any, val kind: Int) : Callable<T> {

    /**
     * Wraps a plain function as kind 0, so call() simply invokes it.
     */
    constructor(function: () -> T) : this(function, 0)

    override fun call(): T = when (kind) {
        0 -> (target as () -> T).invoke()
        1 -> {
            val holder = target as V7.c_2
            // Holds the holder's lock for the timestamp write and yields null as the result.
            synchronized(holder) {
                (holder.a.get() as V7.g_2).h(System.currentTimeMillis(), holder.c.get().a())
                null
            } as T
        }
        else -> LottieCompositionFactory.j(target as LottieComposition) as T
    }
}
