package app.mivero.usecase

import ua.f_2

object AllFalsePredicate :
    f_2<Boolean, Boolean, Boolean, Boolean> {
    override fun q(_existedInAudience: Boolean,
        _removedFromAudience: Boolean,
        _progressResetted: Boolean
    ) : Boolean {
        // True only when all three flags are false; any single true gives false.
        return !_existedInAudience && !_removedFromAudience && !_progressResetted
    }
}
