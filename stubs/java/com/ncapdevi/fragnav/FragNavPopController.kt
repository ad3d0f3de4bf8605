// Stand-in for FragNav's pop controller type (com.ncapdevi:frag-nav), which no registry serves here: it pops up to
// popDepth fragments off the current tab and returns how many it popped.
package com.ncapdevi.fragnav

interface FragNavPopController {
    fun tryPopFragments(popDepth: Int, transactionOptions: FragNavTransactionOptions?): Int
}
