/*
 * Holds the views of the course landing header: a LinearLayout root plus nested bindings for its
 * sections and the FreeWithPlusView. It has no inflate or bind method; its public constructor
 * takes every part already built, so the caller supplies each one.
 */
package headerbindings;

import android.widget.LinearLayout;

import app.binding.LayoutTeacherInfoBinding;

import bindings.FooterBinding;
import labelbindings.LabelBinding;
import landingbindings.LayoutCoursePriceBinding;
import landingbindings.LayoutCourseStudentsBinding;
import tagbindings.LayoutTagsListBinding;

import org.dalririx.courses_landing.main.presentation.views.FreeWithPlusView;

/**
 * Views of the course landing header: tags, price, the free-with-Plus view, students, label,
 * the teacher banner and the footer, in a LinearLayout root.
 */
public final class LayoutMiveRoHeaderBinding {
    public final LinearLayout root;
    public final LayoutTagsListBinding tags;
    public final LayoutCoursePriceBinding price;
    public final FreeWithPlusView freeWithPlus;
    public final LayoutCourseStudentsBinding students;
    public final LabelBinding label;
    public final LayoutTeacherInfoBinding banner;
    public final FooterBinding footer;

    /**
     * Stores the arguments as given, without null checks, so each field is exactly what the caller
     * passed.
     */
    public LayoutMiveRoHeaderBinding(LinearLayout root, LayoutTagsListBinding tags, LayoutCoursePriceBinding price, FreeWithPlusView freeWithPlus, LayoutCourseStudentsBinding students, LabelBinding label, LayoutTeacherInfoBinding banner, FooterBinding footer) {
        this.root = root;
        this.tags = tags;
        this.price = price;
        this.freeWithPlus = freeWithPlus;
        this.students = students;
        this.label = label;
        this.banner = banner;
        this.footer = footer;
    }

    public LinearLayout getRoot() {
        return root;
    }
}
