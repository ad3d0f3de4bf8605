/*
 * Binds the discover slider row by finding its shimmer and slider under an already inflated root,
 * and fails fast when either is absent.
 */
package databinding;

import android.view.View;

import com.facebook.shimmer.ShimmerFrameLayout;

import org.dalririx.R;
import org.dalririx.discover.presentation.slider.view.SliderView;

/**
 * Views of the discover slider row: the slider and the shimmer shown while it loads.
 */
public final class SliderBundleBinding {
    public final View root;
    public final ShimmerFrameLayout slyderBundleShimmer;
    public final SliderView sliderBundleView;

    /**
     * The constructor is public, so callers can build the binding directly from views they already
     * hold; that path skips the null checks that bind does.
     */
    public SliderBundleBinding(View root, ShimmerFrameLayout slyderBundleShimmer, SliderView sliderBundleView) {
        this.root = root;
        this.slyderBundleShimmer = slyderBundleShimmer;
        this.sliderBundleView = sliderBundleView;
    }

    public static SliderBundleBinding bind(View rootView) {
        // The shimmer is checked before the slider, so with both missing the message names
        // slyderBundleShimmer.
        ShimmerFrameLayout slyderBundleShimmer = rootView.findViewById(R.id.slyderBundleShimmer);
        if (slyderBundleShimmer == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.slyderBundleShimmer));
        }
        SliderView sliderBundleView = rootView.findViewById(R.id.sliderBundleView);
        if (sliderBundleView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.sliderBundleView));
        }
        return new SliderBundleBinding(rootView, slyderBundleShimmer, sliderBundleView);
    }
}
