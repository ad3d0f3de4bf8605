package app.plus.subscription

object IsTruePredicate : ua.k_2<Boolean> {

    /**
     * Returns its input unchanged, so true passes and false is rejected.
     */
    override fun e(t: Boolean): Boolean {
        return if (t) {
            true
        } else {
            false
        }
    }
}
