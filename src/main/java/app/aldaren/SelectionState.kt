package app.aldaren

/**
 * Where a row stands in multi-selection: [DisabledSelection] outside selection mode, then
 * [Selected] or [UnSelected] while the user picks rows.
 */
enum class SelectionState {
    DisabledSelection,
    Selected,
    UnSelected;

    companion object {
        /** The lesson rows' names: selection mode is on and the row is not picked yet. */
        val EnabledSelection = UnSelected

        /** The lesson rows' names: the row keeps its own download state and actions. */
        val SelectedItem = DisabledSelection
    }
}
