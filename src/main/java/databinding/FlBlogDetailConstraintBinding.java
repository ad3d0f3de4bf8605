package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import org.dalririx.R;
import org.dalririx.toolbar.ToolbarCustom;

/**
 * Holds the views of the blog post screen (layout fl_blog_detail_constraint): the player in its
 * header, the scrolled title, text and courses of the post, and the toolbar.
 */
public final class FlBlogDetailConstraintBinding {
    public final ConstraintLayout root;
    /** The root again, as the layout transitions name it. */
    public final ConstraintLayout sliderDetailLayout;
    public final NestedScrollView scrollView;
    public final LinearLayout sliderDetailContent;
    public final TextView sliderDetailTitle;
    public final TextView sliderDetailDescripcion;
    public final TextView sliderDetailTitleCourses;
    public final RecyclerView sliderDetailCourses;
    public final FrameLayout header;
    public final FrameLayout sliderDetailPlayer;
    public final ToolbarCustom discoverDetailToolbar;
    /** The post's content, under the name the blog state callback shows it by. */
    public final LinearLayout contentLayout;
    /** The post's courses section (the same content layout), under the name the courses callback shows it by. */
    public final LinearLayout coursesLayout;
    /** The slider of the post's items. */
    public final RecyclerView recyclerItems;
    /** The courses' list, under the name the courses callback fills it by. */
    public final RecyclerView recyclerView2;

    private FlBlogDetailConstraintBinding(ConstraintLayout root, NestedScrollView scrollView,
            LinearLayout sliderDetailContent, TextView sliderDetailTitle, TextView sliderDetailDescripcion,
            TextView sliderDetailTitleCourses, RecyclerView sliderDetailCourses, FrameLayout header,
            FrameLayout sliderDetailPlayer, ToolbarCustom discoverDetailToolbar) {
        this.root = root;
        this.sliderDetailLayout = root;
        this.scrollView = scrollView;
        this.sliderDetailContent = sliderDetailContent;
        this.sliderDetailTitle = sliderDetailTitle;
        this.sliderDetailDescripcion = sliderDetailDescripcion;
        this.sliderDetailTitleCourses = sliderDetailTitleCourses;
        this.sliderDetailCourses = sliderDetailCourses;
        this.header = header;
        this.sliderDetailPlayer = sliderDetailPlayer;
        this.discoverDetailToolbar = discoverDetailToolbar;
        this.contentLayout = sliderDetailContent;
        this.coursesLayout = sliderDetailContent;
        this.recyclerItems = root.findViewById(R.id.slider_detail_items);
        this.recyclerView2 = sliderDetailCourses;
    }

    public ConstraintLayout getRoot() {
        return root;
    }

    public static FlBlogDetailConstraintBinding inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.fl_blog_detail_constraint, null, false));
    }

    public static FlBlogDetailConstraintBinding bind(View view) {
        int[] ids = {R.id.scroll_view, R.id.slider_detail_content, R.id.slider_detail_title,
                R.id.slider_detail_descripcion, R.id.slider_detail_title_courses, R.id.slider_detail_courses,
                R.id.header, R.id.slider_detail_player, R.id.discover_detail_toolbar};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = ViewBindings.findChildViewById(view, ids[i]);
            if (views[i] == null) {
                throw new NullPointerException("Missing required view with ID: "
                        .concat(view.getResources().getResourceName(ids[i])));
            }
        }
        return new FlBlogDetailConstraintBinding((ConstraintLayout) view, (NestedScrollView) views[0],
                (LinearLayout) views[1], (TextView) views[2], (TextView) views[3], (TextView) views[4],
                (RecyclerView) views[5], (FrameLayout) views[6], (FrameLayout) views[7],
                (ToolbarCustom) views[8]);
    }
}
