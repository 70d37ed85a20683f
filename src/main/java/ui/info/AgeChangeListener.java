/*
 * Shows the slider's age as a whole number and stores that same text as the user's age.
 */
package ui.info;

import android.widget.TextView;

import com.google.android.material.slider.Slider;

import screens.InfoScreen;

public final class AgeChangeListener implements Slider.OnChangeListener {
   public final InfoScreen info;
   public final InfoViewHolder holder;

   public AgeChangeListener(InfoScreen info, InfoViewHolder holder) {
      this.info = info;
      this.holder = holder;
   }

   public final void onValueChange(Slider slider, float value, boolean fromUser) {
      InfoScreen info = this.info;
      InfoViewHolder holder = this.holder;
      TextView ageText = (TextView)holder.binding.ageText;
      StringBuilder text = new StringBuilder();
      text.append((int)value);
      ageText.setText(text.toString());
      // The age is read back from the label, so 23.7 is cast to int and stored as "23".
      info.user.setAge(((TextView)holder.binding.ageText).getText().toString());
   }
}
