/*
 * Copies edited text into the user, the name for kind 0 and the position otherwise, and shows the
 * continue button only when the trimmed text is non-empty.
 */
package ui.info;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;

import screens.InfoScreen;

public final class TextChangeListener implements TextWatcher {
   public final InfoScreen info;
   public final InfoViewHolder holder;
   public final int kind;

   public TextChangeListener(InfoScreen info, InfoViewHolder holder, int kind) {
      this.kind = kind;
      this.info = info;
      this.holder = holder;
   }

   @Override
   public final void afterTextChanged(Editable editable) {
      int kind = this.kind;
      InfoViewHolder holder = this.holder;
      InfoScreen info = this.info;
      switch (kind) {
         case 0:
            // The name is stored trimmed, so "  Ann " is saved as "Ann".
            info.user.setName(editable.toString().trim());
            String trimmedName = editable.toString().trim();
            // Whitespace-only input counts as empty. INVISIBLE hides the button but keeps its
            // space, and VISIBLE shows it.
            if (trimmedName.length() == 0) {
               ((AppCompatButton)holder.binding.continueButton).setVisibility(View.INVISIBLE);
            } else {
               ((AppCompatButton)holder.binding.continueButton).setVisibility(View.VISIBLE);
            }
            break;
         default:
            String position = editable.toString();
            // Unlike the name, the position is stored untrimmed, while the button check below
            // still uses the trimmed text.
            info.user.setPosition(position);
            String trimmedPosition = editable.toString().trim();
            if (trimmedPosition.length() == 0) {
               ((AppCompatButton)holder.binding.continueButton).setVisibility(View.INVISIBLE);
            } else {
               ((AppCompatButton)holder.binding.continueButton).setVisibility(View.VISIBLE);
            }
      }

   }

   /**
    * Does nothing: only afterTextChanged acts on edits.
    */
   @Override
   public final void beforeTextChanged(CharSequence text, int start, int count, int after) {
   }

   /**
    * Does nothing, because the final text is handled in afterTextChanged.
    */
   @Override
   public final void onTextChanged(CharSequence text, int start, int before, int count) {
   }
}
