package selection

/** An item of a multiple selection; [selected] tells whether it is picked. */
open class Selection {
    var selected: Boolean = false
}
