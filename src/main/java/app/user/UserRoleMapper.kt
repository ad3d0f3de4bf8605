/*
 * Declares an empty internal class with no constructor parameters, members or behaviour.
 */
package app.user

internal class UserRoleMapper
