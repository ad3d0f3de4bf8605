package app.databinding;

import android.view.View;

import org.dalririx.community.presentation.view.customviews.PaginatedCarouselView;

/**
 * Views of a row that shows a topic's images page by page (layout paginated_carousel_view): the
 * carousel is the row's root.
 */
public final class PaginatedCarouselViewBinding {
    public final PaginatedCarouselView root;

    private PaginatedCarouselViewBinding(PaginatedCarouselView root) {
        this.root = root;
    }

    public PaginatedCarouselView getRoot() {
        return root;
    }

    /**
     * Throws NullPointerException when the row's root is no carousel.
     */
    public static PaginatedCarouselViewBinding bind(View rootView) {
        if (!(rootView instanceof PaginatedCarouselView)) {
            throw new NullPointerException("rootView");
        }
        return new PaginatedCarouselViewBinding((PaginatedCarouselView) rootView);
    }
}
