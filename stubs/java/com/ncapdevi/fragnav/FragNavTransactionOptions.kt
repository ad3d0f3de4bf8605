// Stand-in for FragNav's transaction options (com.ncapdevi:frag-nav), which no registry serves here: the one option
// the app sets, whether tab transactions may commit after the state is saved.
package com.ncapdevi.fragnav

class FragNavTransactionOptions private constructor(val allowStateLoss: Boolean) {

    class Builder {
        private var allowStateLoss = false

        fun allowStateLoss(allow: Boolean): Builder {
            allowStateLoss = allow
            return this
        }

        fun build(): FragNavTransactionOptions = FragNavTransactionOptions(allowStateLoss)
    }

    companion object {
        @JvmStatic
        fun newBuilder(): Builder = Builder()
    }
}
