package org.dalririx.base.presentation.exception

/**
 * Thrown when a binding is accessed while it is not instantiated.
 */
public object NullBindingException : IllegalStateException("Illegal state exception: null binding")
