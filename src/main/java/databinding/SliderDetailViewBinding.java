/*
 * Inflates the slider detail layout and finds each of its views once, keeping them in final
 * fields. inflate builds the view tree, then the private constructor looks up every id through
 * require. require throws a NullPointerException that names the missing id, so no field is ever
 * left null. root and sliderDetailLayout hold the same ConstraintLayout.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import org.dalririx.R;
import org.dalririx.player.main.presentation.views.CustomPlayerView;
import org.dalririx.toolbar.ToolbarCustom;

/**
 * Views of a slider's detail screen: the player header and toolbar over a scroll view holding the
 * slider's title, description, categories and courses.
 */
public final class SliderDetailViewBinding {
    public final ConstraintLayout root;
    public final ConstraintLayout sliderDetailLayout;
    public final NestedScrollView sliderDetailsScrollview;
    public final LinearLayout sliderDetailsScrollviewWrapper;
    public final TextView sliderDetailTitle;
    public final TextView sliderDetailDescripcion;
    public final TextView sliderDetailTitleCategories;
    public final RecyclerView sliderDetailCategories;
    public final TextView sliderDetailTitleCourses;
    public final RecyclerView sliderDetailCourses;
    public final CustomPlayerView sliderDetailPlayer;
    public final ToolbarCustom discoverDetailToolbar;

    private SliderDetailViewBinding(ConstraintLayout root) {
        this.root = root;
        // sliderDetailLayout is the root itself rather than a child found by id, so both fields
        // point to one view.
        this.sliderDetailLayout = root;
        this.sliderDetailsScrollview = require(root, R.id.slider_details_scrollview);
        this.sliderDetailsScrollviewWrapper = require(root, R.id.slider_details_scrollview_wrapper);
        this.sliderDetailTitle = require(root, R.id.slider_detail_title);
        this.sliderDetailDescripcion = require(root, R.id.slider_detail_descripcion);
        this.sliderDetailTitleCategories = require(root, R.id.slider_detail_title_categories);
        this.sliderDetailCategories = require(root, R.id.slider_detail_categories);
        this.sliderDetailTitleCourses = require(root, R.id.slider_detail_title_courses);
        this.sliderDetailCourses = require(root, R.id.slider_detail_courses);
        this.sliderDetailPlayer = require(root, R.id.slider_detail_player);
        this.discoverDetailToolbar = require(root, R.id.discover_detail_toolbar);
    }

    public static SliderDetailViewBinding inflate(LayoutInflater inflater) {
        // The tree is inflated with no parent, so the caller must attach root itself. The cast
        // throws ClassCastException if the layout's top element is not a ConstraintLayout.
        return new SliderDetailViewBinding((ConstraintLayout) inflater.inflate(R.layout.slider_detail_view, null, false));
    }

    /**
     * T is inferred from the field being assigned, so a view of the wrong class fails with
     * ClassCastException at that assignment.
     */
    private static <T extends View> T require(View root, int id) {
        T view = root.findViewById(id);
        if (view == null) {
            // getResourceName gives the full package:type/name form, which makes the message point
            // at the exact missing view.
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        return view;
    }
}
