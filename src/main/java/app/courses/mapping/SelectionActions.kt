/*
 * Pure list transforms for lesson selection. Each function returns a new list in which only
 * CourseItem entries are copied with a changed selectionState. Other ListItem entries pass through
 * unchanged, and a null list stays null.
 */
package app.courses.mapping

import app.aldaren.CourseItem
import aldaren.SelectionState
import app.util.orZero
import items.ListItem

object SelectionActions {
    /**
     * Single-choice selection: the item whose itemId equals lessonId becomes Selected and every
     * other CourseItem becomes UnSelected. For example, id 7 selects item 7 and clears any earlier
     * pick.
     */
    val selectItem: (Int, List<ListItem>?) -> List<ListItem>? = { lessonId, lessons ->
        lessons?.map {
            when (it) {
                is CourseItem -> {
                    if (it.itemId == lessonId.toLong()) it.copy(selectionState = SelectionState.Selected)
                    else it.copy(selectionState = SelectionState.UnSelected)
                }

                else -> it
            }
        }
    }

    val disableSelection: (List<ListItem>?) -> List<ListItem>? = { lessons ->
        lessons?.map {
            when (it) {
                is CourseItem -> it.copy(selectionState = SelectionState.DisabledSelection)
                else -> it
            }
        }
    }

    /**
     * Returns the ids of the Selected items as Ints, with itemId passed through orZero. A null
     * list gives an empty list.
     */
    val selectedIds: (List<ListItem>?) -> List<Int> = { lessons ->
        lessons?.filterIsInstance<CourseItem>()?.filter { it.selectionState == SelectionState.Selected }
            ?.map { it.itemId.orZero().toInt() }
            .orEmpty()
    }

    /**
     * Unlike selectItem, this changes only the matching item, and the others keep their state.
     */
    val setSelectionMode: (Int, SelectionState, List<ListItem>?) -> List<ListItem>? = { lessonId, selectionMode, lessons ->
        lessons?.map {
            when (it) {
                is CourseItem -> {
                    if (it.itemId == lessonId.toLong()) it.copy(selectionState = selectionMode)
                    else it
                }

                else -> it
            }
        }
    }
}
