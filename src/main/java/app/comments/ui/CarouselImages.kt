package app.comments.ui

import org.dalririx.community.presentation.view.customviews.PaginatedCarouselView

/** The carousel's image addresses, as its holder reads them. */
val PaginatedCarouselView.currentImages: List<String> get() = getCurrentImages()

/** The names of the carousel images' authors, in the same order. */
val PaginatedCarouselView.currentNames: List<String> get() = getCurrentNames()

/** The avatars of the carousel images' authors, in the same order. */
val PaginatedCarouselView.currentAvatars: List<String> get() = getCurrentAvatars()
