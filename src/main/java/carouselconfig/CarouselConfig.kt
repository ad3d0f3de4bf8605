package carouselconfig

/** The rows' name for a carousel's configuration: the carousel view type (category, order, filter). */
typealias CarouselConfig = app.carousel.CarouselViewType
