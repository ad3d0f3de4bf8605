/*
 * Singleton IllegalArgumentException with a fixed message, shared by every reference to it.
 */
package org.dalririx.player.obmevex.domain.usecase

object IllegalMediaItemIndexException :
    IllegalArgumentException("The mediaItemIndex does not exist")
