/*
 * Plays one of two roles, chosen by its constructor. The no-argument constructor makes every field
 * except slider a new HashSet, and each add method puts a listener–executor pair into one of four
 * of those sets: readyListeners, errorListeners, closeListeners or eventListeners. The other
 * constructor stores a form's views in the same fields instead, which their Object and
 * Serializable types allow. The add methods cast their field to Set, so they need an instance from
 * the no-argument constructor; on a views instance the cast throws ClassCastException.
 */
package app.ui.forms;

import android.util.Pair;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;

import com.chivorn.smartmaterialspinner.SmartMaterialSpinner;
import com.google.android.material.slider.Slider;

import java.io.Serializable;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.Executor;

public final class ListenerRegistry {
    /**
     * Not final, and left null by the no-argument constructor.
     */
    public Object slider;

    public final Object root, eventListeners, radioUnknown, radioWoman, backButton,
            continueButton, closeListeners, positionEdit, radioGroup, errorListeners, buttons, ageText;
    public final Serializable readyListeners, workTypeSpinner;

    public ListenerRegistry() {
        root = new HashSet<>();
        errorListeners = new HashSet<>();
        buttons = new HashSet<>();
        eventListeners = new HashSet<>();
        radioUnknown = new HashSet<>();
        radioWoman = new HashSet<>();
        backButton = new HashSet<>();
        continueButton = new HashSet<>();
        readyListeners = new HashSet<>();
        workTypeSpinner = new HashSet<>();
        closeListeners = new HashSet<>();
        positionEdit = new HashSet<>();
        radioGroup = new HashSet<>();
        ageText = new HashSet<>();
    }

    public final void addOnReadyListener(
      Object onReadyListener, Executor executor) {
        // Pairs compare by both elements. The same listener with the same executor is stored once,
        // while the same listener with a different executor adds a second entry. Null is accepted
        // in either slot.
        Pair wrapper = new Pair(onReadyListener, executor);
        ((Set) readyListeners).add(wrapper);
    }

    public final void addOnErrorListener(
      Object onErrorListener, Executor executor) {
        // Same pairing rule as addOnReadyListener, stored in errorListeners.
        Pair wrapper = new Pair(onErrorListener, executor);
        ((Set) errorListeners).add(wrapper);
    }

    public final void addOnCloseListener(
      Object onDismissListener, Executor executor) {
        // Same pairing rule, stored in closeListeners.
        Pair wrapper = new Pair(onDismissListener, executor);
        ((Set) closeListeners).add(wrapper);
    }

    public final void addOnEventListener(
      Object onEventListener, Executor executor) {
        // Same pairing rule, stored in eventListeners.
        Pair wrapper = new Pair(onEventListener, executor);
        ((Set) eventListeners).add(wrapper);
    }

    /**
     * Each view goes into the field with its parameter's name, with no checks, so a null stays
     * null. After this constructor the add methods cannot be used.
     */
    public ListenerRegistry(LinearLayout root, RadioButton eventListeners, RadioButton radioUnknown,
                              RadioButton radioWoman, AppCompatButton backButton,
                              SmartMaterialSpinner readyListeners, AppCompatEditText closeListeners,
                              AppCompatButton continueButton, AppCompatEditText positionEdit,
                              RadioGroup radioGroup, LinearLayout errorListeners, LinearLayout buttons,
                              SmartMaterialSpinner workTypeSpinner, TextView ageText, Slider slider) {
        this.root = root;
        this.eventListeners = eventListeners;
        this.radioUnknown = radioUnknown;
        this.radioWoman = radioWoman;
        this.backButton = backButton;
        this.readyListeners = readyListeners;
        this.closeListeners = closeListeners;
        this.continueButton = continueButton;
        this.positionEdit = positionEdit;
        this.radioGroup = radioGroup;
        this.errorListeners = errorListeners;
        this.buttons = buttons;
        this.workTypeSpinner = workTypeSpinner;
        this.ageText = ageText;
        this.slider = slider;
    }
}
