/*
 * Shows one FullScreenImage full screen. The image comes from the arguments bundle that
 * newInstance fills, and Coil loads it at high quality over a solid placeholder colour. The view
 * also gets fling, double-tap and scale listeners. The binding is set in onCreateView, and both it
 * and the listener are cleared in onDestroyView.
 */
package org.dalririx.fullscreen_image_viewer.ui

import analytics.DoubleTapToZoomAnalytics
import analytics.FlingToDismissAnalytics
import analytics.ImageViewerListener
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import coil.load
import app.util3.ColorHelper
import app.fullscreen.FullScreenImage
import app.url.ImageUrlResolver
import org.dalririx.base.presentation.exception.NullBindingException
import org.dalririx.base.presentation.fragment.BaseFragment
import org.dalririx.fullscreen_image_viewer.databinding.FragmentImageViewFullscreenBinding
import org.koin.android.ext.android.inject
import zoom.PhotoZoomAnalytics

@Suppress("DEPRECATION")
class FullscreenImageViewerFragment : BaseFragment() {

    /**
     * Non-null only between onCreateView and onDestroyView; onViewCreated throws
     * NullBindingException when it is null.
     */
    private var binding: FragmentImageViewFullscreenBinding? = null

    var listener: ImageViewerListener? = null

    /**
     * Read lazily on first use, so a fragment created without newInstance fails here with
     * IllegalArgumentException during onViewCreated, not when it is constructed.
     */
    private val imageArg: FullScreenImage by lazy {
        arguments?.getParcelable<FullScreenImage>(IMAGE_ARG)
            ?: throw IllegalArgumentException("the argument provided as FullScreenImage  is not valid")
    }

    private val colorMapper: ColorHelper by inject()

    private val imageUrlBuilder: ImageUrlResolver by inject()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = FragmentImageViewFullscreenBinding.inflate(layoutInflater, container, false)
        .also { binding = it }
        .root

    override fun onDestroyView() {
        // Clearing both before the superclass call drops the fragment's references to the
        // destroyed view hierarchy and to the listener.
        binding = null
        listener = null
        super.onDestroyView()
    }

    @Suppress("DEPRECATION")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val placeholderColor = ColorDrawable(
            colorMapper.parseColorOrDefault(
                imageArg.colorPlaceHolder
            )
        )

        (binding ?: throw NullBindingException).target.let { imageView ->
            imageView.load(imageUrlBuilder.build(imageArg.url, ImageUrlResolver.Quality.HIGH)) {
                placeholder(placeholderColor)
                // Makes Coil decode into a software bitmap instead of a hardware one.
                allowHardware(false)
            }

            // Each of the three listeners receives this fragment; the fling and double-tap ones
            // also get the image view.
            imageView.setOnSingleFlingListener(FlingToDismissAnalytics(photoView = imageView, fragment = this))

            imageView.setOnDoubleTapListener(DoubleTapToZoomAnalytics(this, imageView))

            imageView.setOnScaleChangeListener(
                PhotoZoomAnalytics(fragment = this)
            )
        }
    }

    companion object {
        private const val IMAGE_ARG: String = "FULLSCREEN_IMAGE_VIEWER_IMAGE_ARG"

        /**
         * The FullScreenImage is stored in the arguments bundle as a Parcelable, and imageArg
         * reads it back under the same key.
         */
        fun newInstance(fullScreenImage: FullScreenImage): FullscreenImageViewerFragment =
            FullscreenImageViewerFragment().apply {
                arguments = bundleOf(IMAGE_ARG to fullScreenImage)
            }
    }
}
