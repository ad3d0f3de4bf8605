package downloads2

import ua.i_2

object ErrorToFalseMapper : i_2<Throwable, Any> {
    /**
     * Every error, whatever its type, becomes false; the throwable is discarded.
     */
    override fun apply(thr: Throwable): Any = false
}
