/*
 * Stores the user's spinner choice, graduation for kind 0 and work type otherwise, and shows or
 * hides the continue button.
 */
package ui.info;

import android.view.View;
import android.widget.AdapterView;

import androidx.appcompat.widget.AppCompatButton;

import screens.InfoScreen;

public final class SpinnerSelectListener implements AdapterView.OnItemSelectedListener {
   public final int kind;
   public final InfoScreen info;
   public final InfoViewHolder holder;

   public SpinnerSelectListener(InfoScreen info, InfoViewHolder holder, int kind) {
      this.kind = kind;
      this.info = info;
      this.holder = holder;
   }

   @Override
   public final void onItemSelected(AdapterView parent, View view, int position, long id) {
      int kind = this.kind;
      InfoScreen info = this.info;
      InfoViewHolder holder = this.holder;
      // position indexes straight into the screen's list, so the list must line up with the
      // spinner's items or get() will throw.
      switch (kind) {
         case 0:
            // Kind 0 stores before showing the button and other kinds show before storing, but
            // both end in the same state.
            info.user.setGraduation(info.graduations.get(position));
            ((AppCompatButton)holder.binding.continueButton).setVisibility(View.VISIBLE);
            break;
         default:
            ((AppCompatButton)holder.binding.continueButton).setVisibility(View.VISIBLE);
            info.user.setWorkType(info.workTypes.get(position));
      }

   }

   @Override
   public final void onNothingSelected(AdapterView parent) {
      // With nothing selected, every kind hides the button (INVISIBLE). The stored field is
      // left as it was.
      int kind = this.kind;
      InfoViewHolder holder = this.holder;
      switch (kind) {
         case 0:
            ((AppCompatButton)holder.binding.continueButton).setVisibility(View.INVISIBLE);
            break;
         default:
            ((AppCompatButton)holder.binding.continueButton).setVisibility(View.INVISIBLE);
      }

   }
}
