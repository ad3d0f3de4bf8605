/*
 * Serves as the continuation for AndroidStorage.subscribeToStore. Each resume records the incoming
 * result and starts subscribeToStore again on the owning storage, with this object as its
 * continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.analytics2

import com.segment.analytics.kotlin.android.AndroidStorage
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.coroutines.jvm.internal.DebugMetadata

@DebugMetadata(
    c = "com.segment.analytics.kotlin.android.AndroidStorage",
    f = "Storage.kt",
    l = [35, 42],
    m = "subscribeToStore"
)
internal class SubscribeToStoreContinuation(
    @JvmField val owner: AndroidStorage,
    completion: ContinuationImpl
) : ContinuationImpl(completion) {

    @JvmField
    var storage: AndroidStorage? = null
    @JvmField
    var result: Any? = null
    @JvmField
    var label = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // OR-ing with Int.MIN_VALUE sets only the sign bit and keeps the other bits, so a label of
        // 1 becomes -2147483647.
        label = label or Int.MIN_VALUE
        val subscribe: suspend AndroidStorage.() -> Unit = AndroidStorage::subscribeToStore
        return subscribe.startCoroutineUninterceptedOrReturn(owner, this)
    }
}
