package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import org.dalririx.R;
import org.dalririx.discover.presentation.slider.view.CustomTabLayout;

/**
 * Views of the discover slider: the pager of slides, the tabs that follow it, and the teacher and
 * title of a course slide. Field names are those the slider view reads them by.
 */
public final class DiscoverSliderViewBinding {
    public final ViewGroup root;
    public final ViewPager shimmerLayout;
    public final CustomTabLayout subtitleText;
    public final TextView recyclerView;
    public final TextView titleText;

    public DiscoverSliderViewBinding(ViewGroup root, ViewPager shimmerLayout, CustomTabLayout subtitleText,
                                     TextView recyclerView, TextView titleText) {
        this.root = root;
        this.shimmerLayout = shimmerLayout;
        this.subtitleText = subtitleText;
        this.recyclerView = recyclerView;
        this.titleText = titleText;
    }

    /** Inflates the slider's views into parent, which becomes root. */
    public static DiscoverSliderViewBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        inflater.inflate(R.layout.discover_slider_view, parent);
        int id = R.id.sliderPager;
        ViewPager pager = parent.findViewById(id);
        if (pager != null) {
            id = R.id.sliderTabs;
            CustomTabLayout tabs = parent.findViewById(id);
            if (tabs != null) {
                id = R.id.sliderTeacher;
                TextView teacher = parent.findViewById(id);
                if (teacher != null) {
                    id = R.id.sliderTitle;
                    TextView title = parent.findViewById(id);
                    if (title != null) {
                        return new DiscoverSliderViewBinding(parent, pager, tabs, teacher, title);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: " + parent.getResources().getResourceName(id));
    }
}
