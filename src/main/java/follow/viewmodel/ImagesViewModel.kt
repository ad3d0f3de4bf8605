package follow.viewmodel

import androidx.lifecycle.p_2
import app.following.state.CopyrightViewState
import app.session.reset.CategoryProvider
import base.BaseViewModel

class ImagesViewModel(
    private val getImages: CategoryProvider
) : BaseViewModel() {
              private val _images = p_2<CopyrightViewState>()
    /**
     * Same object as _images, so readers see every value written to _images.
     */
    val images: p_2<CopyrightViewState> = _images
}
