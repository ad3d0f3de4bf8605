package app.units

import io.reactivex.rxjava3.functions.Function

/**
 * Fallback of a deferred step whose error must not break the flow; [kind] 3 answers false, the
 * result of a deep link route whose navigation failed.
 */
class DensityImplHolder(private val kind: Int) : Function<Throwable, Any?> {

    override fun apply(error: Throwable): Any? = false
}
