/*
 * Switches a text field's drop-down list open or closed on each tap that reaches it.
 */
package dropdown;

import android.widget.AutoCompleteTextView;

/**
 * Opens and closes the drop-down list of a text field on a tap (Material keeps its own toggle to
 * itself). dropdownPopupDirty marks a tap that came right after the list closed itself; that tap
 * only clears the mark, so the list does not open again at once.
 */
public final class DropdownMenuToggle {
    public final AutoCompleteTextView editText;
    public long dropdownPopupActivatedAt;
    public boolean dropdownPopupDirty;
    public boolean expanded;

    public DropdownMenuToggle(AutoCompleteTextView editText) {
        this.editText = editText;
    }

    public void showHideDropdown() {
        if (dropdownPopupDirty) {
            dropdownPopupDirty = false;
            return;
        }
        // expanded flips only when no dirty mark was cleared. A tap that only clears the mark
        // leaves the list's state as it is.
        expanded = !expanded;
        if (expanded) {
            editText.requestFocus();
            editText.showDropDown();
        } else {
            editText.dismissDropDown();
        }
    }
}
