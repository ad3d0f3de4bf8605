/*
 * Holds one shared ActionMapper, exposed to Java as a static field.
 */
package app.actions5

object ActionMappers {
    @JvmField
    val actionMapper = ActionMapper()
}
