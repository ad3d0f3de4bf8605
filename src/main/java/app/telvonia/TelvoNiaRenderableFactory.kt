/*
 * Maps each project-list row view type to the factory that builds its view holders. Each listener
 * goes to one kind of row: project clicks to project rows, the create-final-project action to the
 * action row, and current-project actions to the current-project delegate. As a data class, two
 * factories that hold equal listeners compare equal.
 */
package app.telvonia

import app.dorvonor.ActionListener
import app.dorvonor.ActionRowFactory
import app.dorvonor.ProjectClickListener
import app.dorvonor.ProjectActionListener
import app.dorvonor.ProjectRowFactory
import app.dorvonor.ProjectsTitleRowFactory
import app.dorvonor.UserCurrentProjectDelegate
import app.paging.Labeled
import app.paging.PageProvider
import app.rows2.EmptyRowAdapter
import app.viewholder4.ItemViewHolderFactory
import app.viewholder4.ViewHolderFactory

data class TelvoNiaRenderableFactory(
    val listener: ProjectClickListener,
    val listenerCreateFinalProject: ActionListener,
    val userCurrentProjectListener: ProjectActionListener
) : PageProvider<Labeled> {

    // view types are layout resource ids
    override fun pageAt(viewType: Int): ViewHolderFactory<Labeled> {
        // Two view types share the plain ItemViewHolderFactory, and any unlisted type gets an
        // EmptyRowAdapter instead of an error.
        return when(viewType) {
            2131558766 -> ItemViewHolderFactory(viewType)
            2131558715 -> ProjectRowFactory(viewType, listener)
            2131558718 -> ProjectsTitleRowFactory(viewType)
            2131558717 -> ItemViewHolderFactory(viewType)
            2131558835 -> ActionRowFactory(
                viewType,
                listenerCreateFinalProject
            )
            2131558834 -> UserCurrentProjectDelegate(
                viewType,
                userCurrentProjectListener
            )
            else -> EmptyRowAdapter(viewType)
        }
    }
}
