package app.di15

import app.wishlist2.AddCourseToWishlistUseCase
import app.wishlist2.CreateWishlistUseCase
import app.wishlist2.CreateWishlistWithCourseUseCase
import app.wishlist2.DeleteWishlistUseCase
import app.wishlist2.FirstWishlistAdditionUseCase
import app.wishlist2.GrantWishlistAccessUseCase
import app.wishlist2.RemoveCourseFromWishlistUseCase
import app.wishlist2.UpdateWishlistUseCase
import app.wishlist2.WishlistPagingUseCase
import app.wishlist2.WishlistPagingWithCourseUseCase
import app.wishlist3.CourseWishlistViewModel
import app.ui.strings.StringsHolder
import mapping2.CoursesApi
import mapping3.ExpirationMapper
import remote.RemoteDataSource
import tracking2.CourseListTracker
import wishlist.WishListViewModel
import wishlist.presentation.WishlistViewModel
import org.dalririx.wishlist.presentation.mywishlist.views.WishListFragment
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.qualifier.named
import org.koin.dsl.module

val appModule = module {

    // wishlistCallbacks comes from the parameters passed when the view model is requested, so
    // requesting it without them fails.
    viewModel { params ->
        WishListViewModel(
            createWishlistUseCase = get(),
            createWishlistWithCourseUseCase = get(),
            deleteWishlistUseCase = get(),
            updateWishlistUseCase = get(),
            removeCourseFromWishlistUseCase = get(),
            wishlistPagingUseCase = get(),
            wishlistPagingWithCourseUseCase = get(),
            grantWishlistAccessUseCase = get(),
            addCourseToWishlistUseCase = get(),
            firstWishlistAdditionUseCase = get(),
            wishlistCallbacks = params.get(),
        )
    }
    viewModel { params ->
    CourseWishlistViewModel(
        wishlistCallbacks = params.get()
    )
    }
    viewModel { params -> app.adapters.CreateListViewModel(
        createWishlistUseCase = get(),
        createWishlistWithCourseUseCase = get(),
        wishlistCallbacks = params.get(),
    ) }
    viewModel {
        // The six arguments are matched by position and each is resolved by its type.
        WishlistViewModel(get(), get(),get(), get(), get(), get())
    }
    single { CourseListTracker(
        analyticsSender = get(),
        coursePageViewTracker = get(),
        lessonPageViewTracker = null,
        genericPageViewTracker = get(),
        sessionTracker = get(),
    ) }
    single {
        StringsHolder(localizedStrings = get(), logger = get())
    }
    single { ExpirationMapper(get()) }
    // Each use case is a single, so all view models share one instance of it.
    single { WishlistPagingUseCase(get()) }
    single { CreateWishlistUseCase(get()) }
    single { DeleteWishlistUseCase(get()) }
    single { RemoveCourseFromWishlistUseCase(get()) }
    single { UpdateWishlistUseCase(get()) }
    single { CreateWishlistWithCourseUseCase(get()) }
    single { WishlistPagingWithCourseUseCase(get()) }
    single { AddCourseToWishlistUseCase(get()) }
    single { GrantWishlistAccessUseCase(get()) }
    single { RemoteDataSource(get()) }
    single {
        CoursesApi(
            routeProvider = get(),
            signatureProvider = get<String?>(named("PublicKey")),
            mmcDataMapper = get(),
            sessionManager = get()
        )
    }
    scope<WishListFragment> {
        scoped { }
    }
    // Definitions resolve lazily on first get(), so declaring this after the view models that need
    // it is fine.
    single { FirstWishlistAdditionUseCase(get()) }
}
