/*
 * Inflates or wraps the Discover screen layout and resolves its seven required child views.
 * inflate always inflates without attaching, adds the view to parent itself when asked, then hands
 * it to bind. bind checks the views in a fixed order through nested null tests. It calls the
 * private constructor only when every lookup succeeds, and otherwise throws naming the first
 * missing id. All fields are final and set once.
 */
package app.discover.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import org.dalririx.R;
import org.dalririx.search.presentation.views.SearchBar;
import org.dalririx.search.presentation.views.SearchCategoriesAndCoursesView;

/**
 * Holds the views of the Discover screen (layout fragment_discover): the search bar, the search
 * results and filters over the feed, the feed list, the loading and error containers, and the
 * login prompt with its overlay.
 */
public final class DiscoverBinding {
    public final ConstraintLayout root;
    public final SearchBar searchBar;
    public final SearchCategoriesAndCoursesView searchCategoriesView;
    /** The same search results view, as the screen's observers name it. */
    public final SearchCategoriesAndCoursesView categoriesView;
    public final RecyclerView recyclerView;
    public final FrameLayout loadingContainer;
    public final FrameLayout fragmentContainer;
    public final FrameLayout loginContainer;
    public final View overlay;

    private DiscoverBinding(ConstraintLayout root, SearchBar searchBar,
            SearchCategoriesAndCoursesView searchCategoriesView, RecyclerView recyclerView,
            FrameLayout loadingContainer, FrameLayout fragmentContainer, FrameLayout loginContainer,
            View overlay) {
        this.root = root;
        this.searchBar = searchBar;
        this.searchCategoriesView = searchCategoriesView;
        // Both fields refer to the same view object, so anything done through either name reaches
        // one view.
        this.categoriesView = searchCategoriesView;
        this.recyclerView = recyclerView;
        this.loadingContainer = loadingContainer;
        this.fragmentContainer = fragmentContainer;
        this.loginContainer = loginContainer;
        this.overlay = overlay;
    }

    /** The search results view, under the name the search-state callbacks read it by. */
    public SearchCategoriesAndCoursesView getSearchView() {
        return searchCategoriesView;
    }

    public ConstraintLayout getRoot() {
        return root;
    }

    public static DiscoverBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the returned view as the layout root rather than parent; bind needs
        // that root to cast it to ConstraintLayout.
        View view = inflater.inflate(R.layout.fragment_discover, parent, false);
        if (attachToParent) {
            // When attachToParent is true, parent must not be null, or this throws
            // NullPointerException.
            parent.addView(view);
        }
        return bind(view);
    }

    public static DiscoverBinding bind(View view) {
        // id tracks the lookup in progress, so after a failed check it still names the missing
        // view. If the list is absent, id is R.id.recycler_view when the throw runs.
        int id = R.id.search_bar;
        // ViewBindings.findChildViewById searches only the descendants of view, so the root itself
        // never matches an id.
        SearchBar searchBar = ViewBindings.findChildViewById(view, id);
        if (searchBar != null) {
            id = R.id.search_categories_view;
            SearchCategoriesAndCoursesView searchCategoriesView = ViewBindings.findChildViewById(view, id);
            if (searchCategoriesView != null) {
                id = R.id.recycler_view;
                RecyclerView recyclerView = ViewBindings.findChildViewById(view, id);
                if (recyclerView != null) {
                    id = R.id.loading_container;
                    FrameLayout loadingContainer = ViewBindings.findChildViewById(view, id);
                    if (loadingContainer != null) {
                        id = R.id.fragment_container;
                        FrameLayout fragmentContainer = ViewBindings.findChildViewById(view, id);
                        if (fragmentContainer != null) {
                            id = R.id.login_container;
                            FrameLayout loginContainer = ViewBindings.findChildViewById(view, id);
                            if (loginContainer != null) {
                                id = R.id.overlay;
                                View overlay = ViewBindings.findChildViewById(view, id);
                                if (overlay != null) {
                                    // This assumes the layout root is a ConstraintLayout; any
                                    // other root type throws ClassCastException here.
                                    return new DiscoverBinding((ConstraintLayout) view, searchBar,
                                            searchCategoriesView, recyclerView, loadingContainer,
                                            fragmentContainer, loginContainer, overlay);
                                }
                            }
                        }
                    }
                }
            }
        }
        // This is reached only when a lookup returned null; getResourceName turns the numeric id
        // into its full resource name for the message.
        throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
    }
}
