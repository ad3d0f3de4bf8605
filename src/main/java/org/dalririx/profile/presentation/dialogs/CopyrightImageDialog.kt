/*
 * Full-screen dialog that lists images from ImagesViewModel in a RecyclerView. onViewCreated wires
 * the close icon, registers two observers on viewModel.images and sets up the list. It then posts
 * imagesSource.images into viewModel.images through runInBackground and
 * deliverOn(imagesSource.scheduler), which triggers the observers. The binding exists only between
 * onCreateView and onDestroyView, and the subscription is kept in the view model's disposables.
 */
package org.dalririx.profile.presentation.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import app.copyright.CopyrightImageRenderer
import app.decoration2.LastItemBottomDecoration
import app.gallery.StateObserver
import app.dialogbinding.CopyrightImageBinding
import app.rx.deliverOn
import app.rx.runInBackground
import app.ui.setPreventWhenEmpty
import app.viewfactory.SingleTypeViewFactory
import follow.viewmodel.ImagesViewModel
import org.dalririx.R
import org.dalririx.base.presentation.exception.NullBindingException
import org.dalririx.components.dialogs.FullScreenDialog
import org.koin.androidx.viewmodel.ext.android.viewModel
import ui.list.ItemAdapter
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.internal.functions.Functions

class CopyrightImageDialog : FullScreenDialog() {

    /**
     * Cleared in onDestroyView so the dialog holds no views after they are destroyed.
     */
    private var _binding: CopyrightImageBinding? = null

    /** Convenient Reference Binding. Must only be called between onCreateView and onDestroyView */
    val binding: CopyrightImageBinding get() = _binding ?: throw NullBindingException

    /** The binding, under the name the dialog's view actions read it by. */
    fun requireBinding(): CopyrightImageBinding = binding

    /**
     * Resolved lazily through Koin on first access.
     */
    private val viewModel: ImagesViewModel by viewModel()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val view = inflater.inflate(R.layout.copyright_image, container, false)
        _binding = CopyrightImageBinding.bind(view)

        return binding.root
    }

    override fun onDestroyView() {
        _binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        _binding?.toolbar?.setDrawableLeftOnClickListener {
            dismiss()
        }

        // Each new value makes the adapter redraw its current items.
        viewModel.images.observe(viewLifecycleOwner) {
            binding.recycler.adapter?.notifyDataSetChanged()
        }
        // A loaded list goes to the adapter (StateObserver kind 1).
        viewModel.images.observe(viewLifecycleOwner, StateObserver(this, 1))

        binding.recycler.apply {
            layoutManager = LinearLayoutManager(context)
            // Starts with an empty list and one renderer for every row.
            val itemAdapter = ItemAdapter(ArrayList(), factory = SingleTypeViewFactory(CopyrightImageRenderer()))
            itemAdapter.setPreventWhenEmpty()
            adapter = itemAdapter
            // Adds space below the last row, sized from a dimension resource.
            addItemDecoration(LastItemBottomDecoration(length = resources.getDimension(R.dimen.dm_margin_xl100).toInt()))
        }

        // Loads the images in the background and keeps the subscription in the view model
        val imagesViewModel = viewModel
        val imagesSource = imagesViewModel.imagesSource
        // Single.just reads imagesSource.images at once on the calling thread; only delivery of
        // the value passes through the schedulers.
        val subscription = Single.just(imagesSource.images)
            .runInBackground()
            .deliverOn(imagesSource.scheduler)
            .subscribe({ images -> imagesViewModel.images.value = images }, Functions.ON_ERROR_MISSING)
        // The subscription is held by the view model, not the view, so it is disposed with the
        // view model's disposables.
        imagesViewModel.disposables.add(subscription)
    }
}
