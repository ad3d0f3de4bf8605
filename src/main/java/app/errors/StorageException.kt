/*
 * Declares a Throwable subclass that carries no message, cause or extra state.
 */
package app.errors

class StorageException : Throwable()
