// Stand-in for customer.io's SDK logger (io.customer:core), which no registry serves here: the three levels the
// app's Segment log bridge and its metadata lookup call.
package io.customer.sdk.core.util

interface Logger {
    fun debug(message: String)
    fun info(message: String)
    fun error(message: String)
}
