/*
 * Maps a course value to one string field for use in stream mapping: selector 0 reads a
 * CourseName's name, 1 a CourseInstructor's instructor, and any other value a CourseUrl's URL. An
 * element of the wrong type throws ClassCastException.
 */
package app.jobs;

import com.melbenor.appmobi.models.course.CourseInstructor;
import com.melbenor.appmobi.models.course.CourseName;
import com.melbenor.appmobi.models.course.CourseUrl;

import java.util.function.Function;

public final class CourseFieldSelector implements Function {
    public final int selector;

    public CourseFieldSelector(int selector) {
        this.selector = selector;
    }

    @Override
    public Object apply(Object o) {
        switch (selector) {
            case 0:  return ((CourseName) o).getCourseName();
            case 1:  return ((CourseInstructor) o).getInstructor();
            default: return ((CourseUrl) o).getCourseUrl();
        }
    }
}
