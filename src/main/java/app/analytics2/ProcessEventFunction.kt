/*
 * Presents AndroidStorage's systemUpdate as a two-argument suspend function reference. invoke
 * takes a System and a Continuation, then runs the update against the storage that was bound as
 * receiver when the reference was built.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.analytics2

import com.segment.analytics.kotlin.android.AndroidStorage
import com.segment.analytics.kotlin.core.System
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.SuspendFunction
import kotlin.jvm.internal.FunctionReferenceImpl

class ProcessEventFunction(
    arity: Int,
    boundReceiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : FunctionReferenceImpl(arity, boundReceiver, owner, name, signature, flags),
    Function2<Any?, Any?, Any?>, SuspendFunction {
    /**
     * The receiver must be an AndroidStorage and p1 a System; the result, suspended or not, is
     * returned unchanged.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (receiver as AndroidStorage).let { storage ->
            val update: suspend System.() -> Unit = { storage.systemUpdate(this) }
            // Runs on the caller's thread with no dispatcher; if the update suspends, the
            // suspension marker comes back and p2 is resumed when the update ends.
            update.startCoroutineUninterceptedOrReturn(
                (p1 as System),
                (p2 as Continuation<Any?>)
            )
        }
    }
}
