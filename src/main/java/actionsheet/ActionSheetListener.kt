package actionsheet

/**
 * Receives the id of the action picked in an action sheet. The sheet dialog itself takes the pick as [onSelected]
 * and hands it on; the screens that open a sheet handle it as [onActionSelected]. Each implementation overrides one.
 */
interface ActionSheetListener {

    fun onActionSelected(actionId: String): Unit = onSelected(actionId)

    fun onSelected(actionId: String): Unit = onActionSelected(actionId)
}
