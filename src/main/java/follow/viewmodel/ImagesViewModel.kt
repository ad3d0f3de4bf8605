package follow.viewmodel

import androidx.lifecycle.MutableLiveData
import app.following.state.CopyrightViewState
import app.session.reset.CategoryProvider
import base.BaseViewModel

class ImagesViewModel(
    private val getImages: CategoryProvider
) : BaseViewModel() {
              private val _images = MutableLiveData<CopyrightViewState>()
    /**
     * Same object as _images, so readers see every value written to _images.
     */
    val images: MutableLiveData<CopyrightViewState> = _images

    /** Where the credits come from, read by the dialog that shows them. */
    val imagesSource: CategoryProvider get() = getImages

    /** Same object as images, under the name the images callback sets it by. */
    val state: MutableLiveData<CopyrightViewState> get() = _images
}
