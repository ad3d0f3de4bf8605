package auth3

import ua.e_2

class IgnoreErrorConsumer : e_2<Throwable> {

    /**
     * Drops every throwable without logging or rethrowing it.
     */
    override fun b(t: Throwable) {
    }

}
