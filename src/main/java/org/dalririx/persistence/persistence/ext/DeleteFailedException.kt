/*
 * Singleton RuntimeException with a fixed message, so every reference uses one shared instance.
 */
package org.dalririx.persistence.persistence.ext

object DeleteFailedException :
    RuntimeException("Item delete failed")
