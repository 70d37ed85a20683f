/*
 * Drives the onboarding pager as a RecyclerView adapter with one fixed page per position. Every
 * page inflates the same info_page layout, shows only its own input and attaches a listener that
 * writes into the shared user object; these listeners also get the holder and this adapter. The
 * back and continue listeners get the host, the page number and the same user, so the host
 * receives the filled profile whenever a page is left.
 */
package screens;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.recyclerview.widget.RecyclerView;

import com.chivorn.smartmaterialspinner.SmartMaterialSpinner;
import com.google.android.material.slider.Slider;
import com.melbenor.appmobi.R;
import com.melbenor.appmobi.models.realm.UserRealm;

import java.util.Arrays;
import java.util.List;

import app.ui.forms.ListenerRegistry;
import pager.InfoPageListener;
import ui.info.AgeChangeListener;
import ui.info.GenderChangeListener;
import ui.info.InfoClickListener;
import ui.info.InfoViewHolder;
import ui.info.SpinnerSelectListener;
import ui.info.TextChangeListener;

/**
 * The six onboarding pages: name, gender, age, graduation, work type and position. Each page shows
 * its own input of layout/info_page, and the inputs fill one unmanaged profile that the host saves
 * after the last page. Back and continue report the page to the host.
 */
public final class InfoScreen extends RecyclerView.Adapter<InfoViewHolder> {
    public final Context context;
    public final InfoPageListener host;
    /**
     * A single UserRealm that all six pages' listeners write to and that is never copied into
     * Realm here; a new adapter starts with an empty one.
     */
    public final UserRealm user = new UserRealm();
    public final List<String> graduations;
    public final List<String> workTypes;

    public InfoScreen(Context context, InfoPageListener host) {
        this.context = context;
        this.host = host;
        // The spinner choices are read from resources once, in the constructor, and pages 3 and 4
        // reuse them.
        graduations = Arrays.asList(context.getResources().getStringArray(R.array.graduations));
        workTypes = Arrays.asList(context.getResources().getStringArray(R.array.work_types));
    }

    @Override
    public int getItemCount() {
        return 6;
    }

    /**
     * Each page is its own view type, so a page's views (and what was typed in them) never serve
     * another page.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @Override
    public InfoViewHolder onCreateViewHolder(ViewGroup parent, int page) {
        View view = LayoutInflater.from(context).inflate(R.layout.info_page, parent, false);
        AppCompatEditText nameEdit = view.findViewById(R.id.infoNameEdit);
        RadioGroup genderGroup = view.findViewById(R.id.infoGenderGroup);
        LinearLayout ageLayout = view.findViewById(R.id.infoAgeLayout);
        Slider ageSlider = view.findViewById(R.id.infoAgeSlider);
        SmartMaterialSpinner<String> graduationSpinner = view.findViewById(R.id.infoGraduationSpinner);
        SmartMaterialSpinner<String> workTypeSpinner = view.findViewById(R.id.infoWorkTypeSpinner);
        AppCompatEditText positionEdit = view.findViewById(R.id.infoPositionEdit);
        AppCompatButton backButton = view.findViewById(R.id.infoBackButton);
        AppCompatButton continueButton = view.findViewById(R.id.infoContinueButton);
        InfoViewHolder holder = new InfoViewHolder(view);
        // The holder's binding holds every view of the inflated page, including the hidden inputs
        // of the other pages.
        holder.binding = new ListenerRegistry((LinearLayout) view, (RadioButton) view.findViewById(R.id.radioMan),
                (RadioButton) view.findViewById(R.id.radioUnknown), (RadioButton) view.findViewById(R.id.radioWoman),
                backButton, graduationSpinner, nameEdit, continueButton, positionEdit, genderGroup, ageLayout,
                (LinearLayout) view.findViewById(R.id.infoButtons), workTypeSpinner,
                (TextView) view.findViewById(R.id.infoAgeText), ageSlider);

        // The array order must match the page numbers: page 3 makes the graduation spinner
        // visible, and a page outside 0 to 5 would throw ArrayIndexOutOfBoundsException.
        View[] inputs = {nameEdit, genderGroup, ageLayout, graduationSpinner, workTypeSpinner, positionEdit};
        inputs[page].setVisibility(View.VISIBLE);
        switch (page) {
            case 0:
                // Kind 0 tells the text listener to fill the name; page 5 uses kind 1 for the
                // position.
                nameEdit.addTextChangedListener(new TextChangeListener(this, holder, 0));
                break;
            case 1:
                genderGroup.setOnCheckedChangeListener(new GenderChangeListener(this));
                break;
            case 2:
                // The age starts at the slider's value and follows it.
                AgeChangeListener ageListener = new AgeChangeListener(this, holder);
                ageSlider.addOnChangeListener(ageListener);
                ageListener.onValueChange(ageSlider, ageSlider.getValue(), false);
                break;
            case 3:
                // The spinner gets the resource list before its listener. SpinnerSelectListener
                // kind 0 fills the graduation, while kind 1 on page 4 fills the work type.
                graduationSpinner.setItem(graduations);
                graduationSpinner.setOnItemSelectedListener(new SpinnerSelectListener(this, holder, 0));
                break;
            case 4:
                workTypeSpinner.setItem(workTypes);
                workTypeSpinner.setOnItemSelectedListener(new SpinnerSelectListener(this, holder, 1));
                break;
            default:
                positionEdit.addTextChangedListener(new TextChangeListener(this, holder, 1));
        }

        // Continue shows once the page's input is valid: at once for gender and age, after a
        // spinner reports its selection, and after a name or position is typed.
        continueButton.setVisibility(page == 1 || page == 2 ? View.VISIBLE : View.INVISIBLE);
        // INVISIBLE rather than GONE keeps the hidden button's space, so the continue button stays
        // in place on page 0.
        backButton.setVisibility(page == 0 ? View.INVISIBLE : View.VISIBLE);
        // Button codes 0 and 1 match InfoPageListener's back and continue; each listener also gets
        // the page and the shared user.
        backButton.setOnClickListener(new InfoClickListener(host, page, user, 0));
        continueButton.setOnClickListener(new InfoClickListener(host, page, user, 1));
        return holder;
    }

    /**
     * Nothing to bind: each page is set up when its holder is created.
     */
    @Override
    public void onBindViewHolder(InfoViewHolder holder, int position) {
    }
}
