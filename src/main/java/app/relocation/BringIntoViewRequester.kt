package app.relocation

/**
 * Asks the nodes registered with it to bring a rect into view.
 */
interface BringIntoViewRequester {

    /**
     * A null rect is passed on to each registered node unchanged.
     */
    suspend fun bringIntoView(rect: l0.d_2?)
}
