/*
 * Walks the six-page onboarding in InfoActivity by typing into and tapping views on the current
 * ViewPager2 page. It checks when the continue button appears, that back steps one page at a time,
 * and that finishing saves one UserRealm and opens MainActivity. Every lookup goes through view(),
 * which reads the current page's view holder, so after each page change the looper is idled so the
 * new page is bound before it is touched.
 */
package com.melbenor.appmobi.ui.activitys.info;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.slider.Slider;
import com.melbenor.appmobi.R;
import com.melbenor.appmobi.models.realm.UserRealm;
import com.melbenor.appmobi.ui.activitys.main.MainActivity;

import io.realm.Realm;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class InfoActivityTest {

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The shown page's view with the given id. */
    private static <T extends View> T view(InfoActivity info, int id) {
        ViewPager2 pager = info.binding.infoViewPager;
        // ViewPager2 holds its pages in a RecyclerView that is its first child. The holder for the
        // current item supplies that page's views; if the page is not bound yet the holder is null
        // and this line throws.
        RecyclerView pages = (RecyclerView) pager.getChildAt(0);
        return pages.findViewHolderForAdapterPosition(pager.getCurrentItem()).itemView.findViewById(id);
    }

    private static int continueVisibility(InfoActivity info) {
        return view(info, R.id.infoContinueButton).getVisibility();
    }

    private static void tap(InfoActivity info, int buttonId) {
        view(info, buttonId).performClick();
        idle();
    }

    /** Opens onboarding and fills the first five pages; returns on the position page. */
    private static InfoActivity fillToLastPage() {
        InfoActivity info = Robolectric.buildActivity(InfoActivity.class).setup().get();
        idle();
        // Six pages, in order: name, gender, age, graduation, work type and position. Continue
        // starts hidden while the name is empty.
        assertEquals(6, info.binding.infoViewPager.getAdapter().getItemCount());
        assertEquals(View.INVISIBLE, continueVisibility(info));
        ((EditText) view(info, R.id.infoNameEdit)).setText("   ");
        // A name of only spaces keeps continue hidden. Padded text shows it, and the name saved at
        // the end comes back trimmed.
        assertEquals(View.INVISIBLE, continueVisibility(info));
        ((EditText) view(info, R.id.infoNameEdit)).setText(" Ada ");
        assertEquals(View.VISIBLE, continueVisibility(info));
        tap(info, R.id.infoContinueButton);
        ((RadioButton) view(info, R.id.radioWoman)).setChecked(true);
        tap(info, R.id.infoContinueButton);
        ((Slider) view(info, R.id.infoAgeSlider)).setValue(31);
        // The age label follows the slider's value.
        assertEquals("31", ((TextView) view(info, R.id.infoAgeText)).getText().toString());
        tap(info, R.id.infoContinueButton);
        // The graduation page shows continue before anything is selected.
        assertEquals(View.VISIBLE, continueVisibility(info));
        ((Spinner) view(info, R.id.infoGraduationSpinner)).setSelection(2);
        // Lets the spinner's selection callback run before moving on.
        idle();
        tap(info, R.id.infoContinueButton);
        ((Spinner) view(info, R.id.infoWorkTypeSpinner)).setSelection(1);
        idle();
        tap(info, R.id.infoContinueButton);
        // Index 5 is the position page, where continue starts hidden until text is entered.
        assertEquals(5, info.binding.infoViewPager.getCurrentItem());
        assertEquals(View.INVISIBLE, continueVisibility(info));
        return info;
    }

    @Test
    public void continueAndBackMoveThroughTheSixPages() {
        InfoActivity info = fillToLastPage();
        // Each back tap moves one page, from 5 to 4 and then to 3.
        tap(info, R.id.infoBackButton);
        assertEquals(4, info.binding.infoViewPager.getCurrentItem());
        tap(info, R.id.infoBackButton);
        assertEquals(3, info.binding.infoViewPager.getCurrentItem());
    }

    @Test
    public void continueOnTheLastPageSavesTheProfileOnceThenOpensMain() {
        InfoActivity info = fillToLastPage();
        ((EditText) view(info, R.id.infoPositionEdit)).setText("Engineer");
        // Two clicks with no idle between them; the later count of exactly one UserRealm shows the
        // second click did not save again.
        view(info, R.id.infoContinueButton).performClick();
        view(info, R.id.infoContinueButton).performClick();
        // The progress bar appears as soon as the click happens, before the queued save runs.
        assertEquals(View.VISIBLE, info.binding.infoViewProgressbar.getVisibility());
        idle();

        assertEquals(1, Realm.getDefaultInstance().where(UserRealm.class).findAll().size());
        UserRealm saved = Realm.getDefaultInstance().where(UserRealm.class).findFirst();
        // The saved fields are the trimmed name, the gender, the age as text, the spinner labels
        // at indexes 2 and 1, and the typed position.
        assertEquals("Ada|Woman|31|Bachelor's degree|Part-time|Engineer", String.join("|", saved.getName(),
                saved.getGender(), saved.getAge(), saved.getGraduation(), saved.getWorkType(), saved.getPosition()));
        // After the save the progress bar is gone, MainActivity has been started and onboarding is
        // finishing.
        assertEquals(View.GONE, info.binding.infoViewProgressbar.getVisibility());
        assertEquals(MainActivity.class.getName(), shadowOf(info).getNextStartedActivity().getComponent().getClassName());
        assertTrue(info.isFinishing());
    }
}
