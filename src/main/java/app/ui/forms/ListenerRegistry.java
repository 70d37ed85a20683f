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

/**
 * Each field holds either a HashSet (from the no-arg constructor) or a view (from the view
 * constructor). The declared types are Object and Serializable so both forms fit.
 */
public final class ListenerRegistry {
    public Object slider;
    // The page's listeners read cancelButton and textView under these names (null in the
    // listener form).
    public Object continueButton, ageText;

    public final Object root, eventListeners, radioOne, radioTwo, submitButton,
            cancelButton, closeListeners, editFieldTwo, radioGroup, errorListeners, container, textView;
    public final Serializable readyListeners, spinnerTwo;

    /**
     * Listener form: every field except slider gets its own empty HashSet, and slider stays null.
     */
    public ListenerRegistry() {
        root = new HashSet<>();
        errorListeners = new HashSet<>();
        container = new HashSet<>();
        eventListeners = new HashSet<>();
        radioOne = new HashSet<>();
        radioTwo = new HashSet<>();
        submitButton = new HashSet<>();
        cancelButton = new HashSet<>();
        readyListeners = new HashSet<>();
        spinnerTwo = new HashSet<>();
        closeListeners = new HashSet<>();
        editFieldTwo = new HashSet<>();
        radioGroup = new HashSet<>();
        textView = new HashSet<>();
    }

    /**
     * Stores the listener paired with its executor. The cast to Set only succeeds on an instance
     * built by the no-arg constructor; on the view form it throws ClassCastException. The set is a
     * plain HashSet, so concurrent registration needs outside locking.
     */
    public final void addOnReadyListener(
      Object onReadyListener, Executor executor) {
        Pair wrapper = new Pair(onReadyListener, executor);
        ((Set) readyListeners).add(wrapper);
    }

    public final void addOnErrorListener(
      Object onErrorListener, Executor executor) {
        Pair wrapper = new Pair(onErrorListener, executor);
        ((Set) errorListeners).add(wrapper);
    }

    public final void addOnCloseListener(
      Object onDismissListener, Executor executor) {
        Pair wrapper = new Pair(onDismissListener, executor);
        ((Set) closeListeners).add(wrapper);
    }

    public final void addOnEventListener(
      Object onEventListener, Executor executor) {
        Pair wrapper = new Pair(onEventListener, executor);
        ((Set) eventListeners).add(wrapper);
    }

    /**
     * View form: fields keep the given views as they are, so none of the add methods above can be
     * used on such an instance.
     */
    public ListenerRegistry(LinearLayout root, RadioButton eventListeners, RadioButton radioOne,
                              RadioButton radioTwo, AppCompatButton submitButton,
                              SmartMaterialSpinner readyListeners, AppCompatEditText closeListeners,
                              AppCompatButton cancelButton, AppCompatEditText editFieldTwo,
                              RadioGroup radioGroup, LinearLayout errorListeners, LinearLayout container,
                              SmartMaterialSpinner spinnerTwo, TextView textView, Slider slider) {
        this.root = root;
        this.eventListeners = eventListeners;
        this.radioOne = radioOne;
        this.radioTwo = radioTwo;
        this.submitButton = submitButton;
        this.readyListeners = readyListeners;
        this.closeListeners = closeListeners;
        this.cancelButton = cancelButton;
        this.editFieldTwo = editFieldTwo;
        this.radioGroup = radioGroup;
        this.errorListeners = errorListeners;
        this.container = container;
        this.spinnerTwo = spinnerTwo;
        this.textView = textView;
        this.slider = slider;
        this.continueButton = cancelButton;
        this.ageText = textView;
    }
}
