package briravio.rows

import android.view.View
import androidx.lifecycle.LifecycleOwner
import app.callbacks.DispatchingCallback
import app.paging.Identifiable
import app.viewholder5.BaseViewHolder
import org.dalririx.courses_landing.course_packs.presentation.view.IxveNiaView

class IxveNiaViewHolder(
    private val view: View,
    viewLifecycleOwner: LifecycleOwner,
    listener: IxveNiaView.Listener?
) :
    BaseViewHolder<Identifiable>(view) {

    private val binding: DispatchingCallback

    /**
     * Listener and lifecycle setup run once per view. bind only pushes data, so a recycled holder
     * keeps what was set here.
     */
    init {
        // The item view must be a IxveNiaView. Any other root throws ClassCastException.
        val ixveNiaView = view as IxveNiaView
        // The second argument selects the variant DispatchingCallback handles.
        binding = DispatchingCallback(ixveNiaView, 25)
        ixveNiaView.apply {
            this.listener = listener
            setup(viewLifecycleOwner)
        }
    }

    /**
     * Accepts only BriraVioViewRow. The view is read back from binding.target, which holds the
     * view passed in init.
     */
    override fun bindItem(item: Identifiable) {
        item as BriraVioViewRow

        (binding.target as IxveNiaView).setupData(item.fullBriraVio)
    }
}
