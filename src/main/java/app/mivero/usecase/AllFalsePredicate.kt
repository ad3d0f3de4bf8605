/*
 * Combines three Boolean results into one that is true only when all three are false; for example,
 * false, false, true gives false.
 */
package app.mivero.usecase

import io.reactivex.rxjava3.functions.Function3

object AllFalsePredicate :
    Function3<Boolean, Boolean, Boolean, Boolean> {
    override fun apply(_existedInAudience: Boolean,
        _removedFromAudience: Boolean,
        _progressResetted: Boolean
    ) : Boolean {
        return !_existedInAudience && !_removedFromAudience && !_progressResetted
    }
}
