package imaging

import java.util.concurrent.CountDownLatch

/** A request for a decoded image: [complete] hands the [holder] with its image to whoever waits for it. */
class BitmapRequest {
    var holder: BitmapHolder? = null

    private val done = CountDownLatch(1)

    /** Marks the request done: waiters in [await] get the holder. */
    fun complete() = done.countDown()

    /** Waits until the request is done, then gives its holder. */
    fun await(): BitmapHolder? {
        done.await()
        return holder
    }
}
