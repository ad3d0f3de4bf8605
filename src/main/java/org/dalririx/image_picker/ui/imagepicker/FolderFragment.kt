package org.dalririx.image_picker.ui.imagepicker

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.gallery.MediaViewModel
import app.gallery.MediaViewModelFactory
import app.gallery.RepositoryCallback
import app.gallery.StateObserver
import media.ItemsViewState
import media.LoadState
import org.dalririx.image_picker.databinding.ImagepickerFragmentFolderBinding

/**
 * The gallery's folders: the device's images grouped by the folder they are filed under. The
 * images are queried from MediaStore when the list opens; app.gallery.StateObserver kind 0 fills
 * the list from the result.
 */
class FolderFragment : Fragment() {

    lateinit var binding: ImagepickerFragmentFolderBinding

    val folderAdapter = FolderAdapter()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = ImagepickerFragmentFolderBinding.inflate(inflater, container)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.recycler.layoutManager = LinearLayoutManager(requireContext())
        binding.recycler.adapter = folderAdapter
        val viewModel = ViewModelProvider(requireActivity(), MediaViewModelFactory(requireActivity().application))[MediaViewModel::class.java]
        viewModel.state.observe(viewLifecycleOwner, StateObserver(this, 0))
        // The query runs on the repository's own thread; its callback posts the result to state.
        viewModel.state.value = ItemsViewState(LoadState.Loading, ArrayList())
        val query = viewModel.repository
        query.pendingTasks.add(query.executor.submit(query.QueryTask(RepositoryCallback(viewModel))))
    }
}
