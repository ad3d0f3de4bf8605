/*
 * Shared singleton error for a missing pending purchase; its stack trace is captured once, at
 * first use.
 */
package org.dalririx.persistence.persistence.dao.implementation

object PendingTransactionNotFound : RuntimeException("Purchase does not exist")
