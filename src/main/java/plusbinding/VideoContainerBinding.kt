package plusbinding

/** The Plus landing's video container: its cover image and, second, its video. */
typealias VideoContainerBinding = databinding.PlusSubscriptionDialogBinding.HeroSection
