package toolbar

/** The downloads screen's toolbar: plain, or selecting downloads to delete. */
sealed class ToolbarState {

    /** Nothing is being selected. */
    object Idle : ToolbarState()

    /** [count] downloads of [size] MB in all are marked; [active] while the selection mode is on. */
    data class Selection(val count: Int, val active: Boolean, val size: Int) : ToolbarState()
}
