/*
 * Maps the checked radio button to a localized gender string stored on the user.
 */
package ui.info;

import android.content.Context;
import android.widget.RadioGroup;

import com.melbenor.appmobi.R;

import screens.InfoScreen;

public final class GenderChangeListener implements RadioGroup.OnCheckedChangeListener {
   public final InfoScreen info;

   public GenderChangeListener(InfoScreen info) {
      this.info = info;
   }

   @Override
   public final void onCheckedChanged(RadioGroup group, int checkedId) {
      InfoScreen info = this.info;
      Context context = info.context;
      if (checkedId == R.id.radioMan) {
         info.user.setGender(context.getString(R.string.man));
      } else if (checkedId == R.id.radioWoman) {
         info.user.setGender(context.getString(R.string.woman));
      } else if (checkedId == R.id.radioUnknown) {
         // Any other checked id, including -1 when the group is cleared, leaves the stored gender
         // unchanged.
         info.user.setGender(context.getString(R.string.not_say));
      }

   }
}
