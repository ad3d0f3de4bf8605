/*
 * Custom ConstraintLayout that shows a paged list of live streams in a RecyclerView and hides
 * itself when the list is empty. The view model is resolved through Koin. setupViewModel
 * subscribes to its liveStreams LiveData and then asks it to refresh. Each non-null state either
 * hides the root or hands a copy of the streams to the adapter's differ. The root is shown only
 * after the differ commits. The adapter must be assigned from outside before states arrive,
 * because with no adapter a state is dropped and the root stays as it was.
 */
package org.dalririx.live_stream_core.view.customview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import conditions.runIf
import corebinding.PaginatedLiveStreamBinding
import livestreamadapter.LiveStreamAdapter
import livestreamlist.LiveStreamViewModel
import livestreamlist.LiveStreamsState
import livestreamrow.RowListener
import nullsafety.isNotNull
import org.dalririx.R
import org.dalririx.base.presentation.exception.NullBindingException
import org.koin.java.KoinJavaComponent.inject
import rowlistener.RowListenerBinder
import viewextensions.hide
import viewextensions.show

class PaginatedLiveStreamView(
    context: Context, attrs: AttributeSet
) : ConstraintLayout(context, attrs) {

    /**
     * Set once in init. getBinding throws NullBindingException if it is ever null.
     */
    private var binding: PaginatedLiveStreamBinding? = null
    /**
     * inject returns a Lazy, so Koin resolves the view model on first access, not at construction.
     */
    private val viewModel: LiveStreamViewModel by inject<LiveStreamViewModel>(LiveStreamViewModel::class.java)
    var adapter: LiveStreamAdapter? = null

    private var rowListener: RowListener? = null

    /**
     * The layout is inflated without attaching and then added, so it becomes this view's only
     * child. A missing recyclerView throws with the resource name in the message.
     */
    init {
        val rootView = LayoutInflater.from(context).inflate(R.layout.paginated_live_streams, this, false)
        addView(rootView)
        val recyclerView = ViewBindings.findChildViewById<RecyclerView>(rootView, R.id.recyclerView)
            ?: throw NullPointerException(
                "Missing required view with ID: " + rootView.resources.getResourceName(R.id.recyclerView)
            )
        binding = PaginatedLiveStreamBinding(rootView as ConstraintLayout, recyclerView)
    }

    /**
     * Runs when any child is removed, including the inflated root. It drops the adapter and
     * listener so they are not held past removal.
     */
    override fun onViewRemoved(child: View?) {
        adapter = null
        rowListener = null
        super.onViewRemoved(child)
    }

    /**
     * The listener is always stored, but the binder runs only when an adapter already exists.
     */
    fun setRowListener(rowListener: RowListener?) {
        this.rowListener = rowListener
        runIf(adapter.isNotNull(), RowListenerBinder(this))
    }

    fun setupViewModel(lifecycleOwner: LifecycleOwner) {
        val observer = Observer<LiveStreamsState?> { state -> onLiveStreamsChanged(this, state) }
        // Skips registration when the LiveData already has any observer, so calling this again
        // does not add duplicate observers. It also means this view adds none if another observer
        // is present.
        runIf(!getViewModel().liveStreams.hasObservers()) {
            getViewModel().liveStreams.observe(lifecycleOwner, observer)
        }
        // Refresh runs on every call, even when no new observer was registered.
        refreshViewModel()
    }

    companion object {
        private fun onLiveStreamsChanged(view: PaginatedLiveStreamView, state: LiveStreamsState?) {
            // A null state is ignored, leaving the current list and visibility unchanged.
            state ?: return

            if (state.streams.isEmpty()) {
                view.hideRoot()
            } else {
                // toList gives the differ its own new list, so later changes to state.streams do
                // not reach it. With a null adapter or differ, nothing is submitted and the root
                // is not shown.
                view.adapter?.differ?.submitList(state.streams.toList(), Runnable {
                    // Show the list once the new items have been committed
                    view.getBinding().root.show()
                })
            }
        }

        private fun PaginatedLiveStreamView.hideRoot() {
            getBinding().root.hide()
        }

        private fun PaginatedLiveStreamView.getBinding() = binding ?: throw NullBindingException

        private fun PaginatedLiveStreamView.getViewModel() = viewModel

        private fun PaginatedLiveStreamView.refreshViewModel() {
            getViewModel().refresh()
        }
    }
}
