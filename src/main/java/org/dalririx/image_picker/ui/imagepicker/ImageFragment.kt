package org.dalririx.image_picker.ui.imagepicker

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import org.dalririx.image_picker.databinding.ImagepickerFragmentFolderBinding

/**
 * The gallery's images, of one album or of all of them: a grid, the message shown when there are
 * no images, and the progress shown while they load (the folder list's layout).
 * app.dispatch3.ScreenObserver kind 1 fills the grid from an ImageListState.
 */
class ImageFragment : Fragment() {

    lateinit var binding: ImagepickerFragmentFolderBinding

    val imageAdapter = ImageAdapter()

    /** The album whose images show; null shows the images of every album. */
    var selectedAlbumId: Long? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = ImagepickerFragmentFolderBinding.inflate(inflater, container)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.recycler.layoutManager = GridLayoutManager(requireContext(), COLUMNS)
        binding.recycler.adapter = imageAdapter
    }

    companion object {
        /** Images per row of the grid. */
        const val COLUMNS = 3
    }
}
