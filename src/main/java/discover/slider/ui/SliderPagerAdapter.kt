/*
 * Builds the pages of an image slider. Each page is inflated, bound to one slider item, given its
 * image through Coil and a click listener, and added to the pager. The current page gets an
 * endless zoom in setPrimaryItem; each zoom is stored in runningAnimators under the page view's
 * hash code and cancelled in destroyItem. The URL resolver and color helper come lazily from
 * Koin's global context, so Koin must be started before the first page is built.
 */
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)
package discover.slider.ui

import projects3.ProjectMenuBinding
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewpager.widget.PagerAdapter
import app.course.rows.ItemClickListener
import app.slider.BannerSliderViewItem
import app.slider.CourseSliderViewItem
import app.slider.SliderViewItem
import app.ui.clicklisteners.SecondaryActionClickListener
import app.ui.startFadeAnimation
import app.url.ImageUrlResolver
import app.util3.ColorHelper
import org.dalririx.discover.presentation.slider.view.SliderView
import coil.Coil
import coil.request.ImageRequest
import org.koin.core.Koin
import org.koin.core.component.KoinComponent
import org.koin.core.context.GlobalContext
import org.koin.core.component.KoinScopeComponent
import androidx.interpolator.view.animation.FastOutSlowInInterpolator

public class SliderPagerAdapter(items: List<SliderViewItem>) : PagerAdapter(), SliderItemCounter,
    KoinComponent {
    public var sliderView: SliderView? = null

    // Resolved from the component's own scope if it has one, else from the root scope
    private final val imageUrlResolver: ImageUrlResolver by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        val component: KoinComponent = this
        (if (component is KoinScopeComponent) component.scope else component.getKoin().scopeRegistry.rootScope)
            .get(ImageUrlResolver::class, null, null) as ImageUrlResolver
    }

    /**
     * Used only for course placeholders; a banner page never touches it, so it stays unresolved if
     * every item is a banner.
     */
    private final val colorProvider: ColorHelper by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        val component: KoinComponent = this
        (if (component is KoinScopeComponent) component.scope else component.getKoin().scopeRegistry.rootScope)
            .get(ColorHelper::class, null, null) as ColorHelper
    }

    final val items: List<SliderViewItem>
    /**
     * Keyed by hashCode of the page root view, the same object instantiateItem returns and the
     * pager hands back to setPrimaryItem and destroyItem.
     */
    final val runningAnimators: HashMap<Int, AnimatorSet>

    init {
        this.items = items
        this.runningAnimators = HashMap<Int, AnimatorSet>()
    }

    public override fun getCount(): Int {
        return items.size
    }

    public override fun destroyItem(collection: ViewGroup, position: Int, view: Any) {
        // Cancels the zoom before dropping its listeners and map entry, so it stops driving a view
        // that is leaving the pager.
        val set = runningAnimators.get(view.hashCode())
        if (set != null) {
            set.cancel()
            set.removeAllListeners()
            runningAnimators.remove(view.hashCode())
        }
        collection.removeView(view as View)
    }

    public override fun instantiateItem(collection: ViewGroup, position: Int): Any {
        val binding = ProjectMenuBinding.bind(LayoutInflater.from(collection.getContext())
            .inflate(2131558858, collection, false))
        // The modulo wraps positions past the end: with 3 items, position 4 shows item 1. The list
        // has to be non-empty, since position % 0 throws ArithmeticException.
        val sliderViewItem = items.get(position % items.size)
        val imgView: ImageView = binding.data as ImageView
        if (sliderViewItem is CourseSliderViewItem) {
            val courseSliderViewItem: CourseSliderViewItem = sliderViewItem
            val url = imageUrlResolver.resolveUrl(courseSliderViewItem.loggedHomeCoverUrl, ImageUrlResolver.ImageSize.HIGH)
            val imageLoader = Coil.imageLoader(imgView.getContext())
            val request = ImageRequest.Builder(imgView.getContext())
            request.data(url)
            request.target(imgView)
            request.allowHardware(false)
            val colorPlaceHolder: String? = courseSliderViewItem.colorPlaceHolder
            // A null colorPlaceHolder leaves the image blank until it loads; otherwise the string
            // is parsed, with parseColorOrDefault deciding the fallback color.
            request.placeholder(if (colorPlaceHolder != null) ColorDrawable(colorProvider.parseColorOrDefault(colorPlaceHolder)) else null)
            imageLoader.enqueue(request.build())
            imgView.setOnClickListener(ItemClickListener(this, courseSliderViewItem, 1))
            imgView.startFadeAnimation()
        } else if (sliderViewItem is BannerSliderViewItem) {
            val bannerSliderViewItem: BannerSliderViewItem = sliderViewItem
            val url = imageUrlResolver.resolveUrl(bannerSliderViewItem.imagePath,
                ImageUrlResolver.ImageSize.HIGH)
            val imageLoader = Coil.imageLoader(imgView.getContext())
            val request = ImageRequest.Builder(imgView.getContext())
            request.data(url)
            request.target(imgView)
            request.allowHardware(false)
            request.placeholder(2131099822)
            imageLoader.enqueue(request.build())
            imgView.setOnClickListener(SecondaryActionClickListener(this, 2))
            imgView.startFadeAnimation()
        }
        // Reached for every item type; one that is neither a course nor a banner still yields a
        // page, but with no image request and no click listener.
        val root: ConstraintLayout = binding.owner as ConstraintLayout
        collection.addView(root)
        // The root itself is the key object, which is why isViewFromObject can compare by
        // identity.
        return root
    }

    public override fun isViewFromObject(view: View, any: Any): Boolean {
        return view === any
    }

    // Slow endless zoom of the current page's image
    public override fun setPrimaryItem(collection: ViewGroup, position: Int, view: Any) {
        val binding = ProjectMenuBinding.bind(view as View)
        val imgView: ImageView = binding.data as ImageView
        // A zoom that is still running is left alone, so reselecting the same page does not
        // restart it; a stopped or missing one is replaced by a new set below.
        val set = runningAnimators.get(view.hashCode())
        if (set != null) {
            if (set.isRunning()) {
                return
            }
        }
        val key = view.hashCode()
        // Scale goes from 1.0 to 1.1 over 20000 ms and then back, forever, so one zoom-in-and-out
        // cycle takes 40 seconds.
        val scaleX = ObjectAnimator.ofFloat(imgView, "scaleX", 1.0f, 1.1f)
        scaleX.setInterpolator(FastOutSlowInInterpolator())
        scaleX.setDuration(20000L)
        scaleX.setRepeatMode(ValueAnimator.REVERSE)
        scaleX.setRepeatCount(ValueAnimator.INFINITE)
        val scaleY = ObjectAnimator.ofFloat(imgView, "scaleY", 1.0f, 1.1f)
        scaleY.setInterpolator(FastOutSlowInInterpolator())
        scaleY.setDuration(20000L)
        scaleY.setRepeatMode(ValueAnimator.REVERSE)
        scaleY.setRepeatCount(ValueAnimator.INFINITE)
        val zoom = AnimatorSet()
        // with() starts scaleY together with scaleX, so both axes grow equally and the image keeps
        // its aspect ratio.
        zoom.play(scaleX).with(scaleY)
        zoom.start()
        runningAnimators.put(key, zoom)
    }

    public override fun getKoin(): Koin {
        return GlobalContext.get()
    }
}
