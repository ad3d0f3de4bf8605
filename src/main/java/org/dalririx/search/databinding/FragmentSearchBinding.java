/*
 * Holds the Search tab layout's root and its two required children, found by id when bind runs.
 * bind keeps in id the view it is looking for, so when a lookup returns null the exception names
 * exactly that view; the search bar is checked first, then the results view.
 */
package org.dalririx.search.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import org.dalririx.R;
import org.dalririx.search.presentation.views.SearchBar;
import org.dalririx.search.presentation.views.SearchCategoriesAndCoursesView;

/**
 * Holds the views of the Search tab (layout fragment_search): the search bar and the results with
 * their filters below it.
 */
public final class FragmentSearchBinding {
    public final ConstraintLayout root;
    public final SearchBar searchBar;
    public final SearchCategoriesAndCoursesView searchCoursesView;

    private FragmentSearchBinding(ConstraintLayout root, SearchBar searchBar,
            SearchCategoriesAndCoursesView searchCoursesView) {
        this.root = root;
        this.searchBar = searchBar;
        this.searchCoursesView = searchCoursesView;
    }

    public ConstraintLayout getRoot() {
        return root;
    }

    public static FragmentSearchBinding bind(View view) {
        int id = R.id.search_bar;
        SearchBar searchBar = ViewBindings.findChildViewById(view, id);
        if (searchBar != null) {
            id = R.id.search_courses_view;
            SearchCategoriesAndCoursesView searchCoursesView = ViewBindings.findChildViewById(view, id);
            if (searchCoursesView != null) {
                // The root is cast unchecked; a root of another type throws ClassCastException
                // here.
                return new FragmentSearchBinding((ConstraintLayout) view, searchBar, searchCoursesView);
            }
        }
        // Reached only when a lookup failed; id still holds that view's id.
        throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
    }
}
