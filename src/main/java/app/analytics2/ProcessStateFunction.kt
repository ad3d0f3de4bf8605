/*
 * Presents AndroidStorage's userInfoUpdate as a two-argument suspend function reference, so a
 * UserInfo and a Continuation passed to invoke run the update on the storage bound as receiver at
 * construction.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.analytics2

import com.segment.analytics.kotlin.android.AndroidStorage
import com.segment.analytics.kotlin.core.UserInfo
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.SuspendFunction
import kotlin.jvm.internal.FunctionReferenceImpl

class ProcessStateFunction(
    arity: Int,
    boundReceiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : FunctionReferenceImpl(arity, boundReceiver, owner, name, signature, flags),
    Function2<Any?, Any?, Any?>, SuspendFunction {
    /**
     * The receiver must be an AndroidStorage, p1 a UserInfo and p2 a Continuation; any other type
     * throws ClassCastException.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (receiver as AndroidStorage).let { storage ->
            val update: suspend UserInfo.() -> Unit = { storage.userInfoUpdate(this) }
            // Starts the update directly on the calling thread; a finished update yields its
            // result, and a suspended one yields the suspension marker and resumes p2 later.
            update.startCoroutineUninterceptedOrReturn((p1 as UserInfo), (p2 as Continuation<Any?>))
        }
    }
}
