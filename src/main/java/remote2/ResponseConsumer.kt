package remote2

import P3.f_2

/**
 * Maps a mutation response to [Unit].
 */
class ResponseConsumer: (f_2) -> Unit {

    override fun invoke(response: f_2) {
        response.a()
    }

    companion object {
        /**
         * Keeps no state, so one shared instance serves every call.
         */
        val instance = ResponseConsumer()
    }
}
