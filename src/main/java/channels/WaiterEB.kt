/*
 * Wraps a Waiter in a holder whose string form names the wrapped waiter.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package channels

import kotlinx.coroutines.Waiter

internal class WaiterEB(val waiter: Waiter) {
    override fun toString(): String = "WaiterEB($waiter)"
}
