/*
 * Holds the featured projects carousel row's views: bind casts the inflated root to LinearLayout
 * and finds the carousel view by id through required.
 */
package norvonix;

import android.view.View;
import android.widget.LinearLayout;
import org.dalririx.carousels.norvonix.presentation.view.NorvoNixCarouselView;

import org.dalririx.R;

/**
 * Views of the featured projects carousel row (layout library_norvonix_carousel_view): the carousel.
 */
public final class LibraryNorvonixCarouselViewBinding {
    public final LinearLayout root;
    public final NorvoNixCarouselView norvoNixCarousel;

    private LibraryNorvonixCarouselViewBinding(LinearLayout root, NorvoNixCarouselView norvoNixCarousel) {
        this.root = root;
        this.norvoNixCarousel = norvoNixCarousel;
    }

    /**
     * Throws NullPointerException naming the first required view the layout lacks.
     */
    public static LibraryNorvonixCarouselViewBinding bind(View rootView) {
        // The root must itself be a LinearLayout, or the cast throws ClassCastException before any
        // lookup.
        return new LibraryNorvonixCarouselViewBinding((LinearLayout) rootView,
                required(rootView, R.id.norvo_nix_carousel));
    }

    @SuppressWarnings("unchecked")
    private static <T extends View> T required(View rootView, int id) {
        View view = rootView.findViewById(id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        // The cast is unchecked here; T resolves to NorvoNixCarouselView at the call in bind,
        // where a view of the wrong class would throw.
        return (T) view;
    }

    public LinearLayout getRoot() {
        return root;
    }
}
