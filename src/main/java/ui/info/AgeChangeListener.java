package ui.info;

import android.widget.TextView;

import com.melbenor.appmobi.models.realm.UserRealm;

import screens.InfoScreen;
import slider.SliderValueListener;

public final class AgeChangeListener implements SliderValueListener {
   public final InfoScreen info;
   public final InfoViewHolder holder;

   public AgeChangeListener(InfoScreen info, InfoViewHolder holder) {
      this.info = info;
      this.holder = holder;
   }

   public final void onValueChanged(Object slider, float value) {
      InfoScreen info = this.info;
      InfoViewHolder holder = this.holder;
      TextView ageText = (TextView)holder.binding.ageText;
      StringBuilder text = new StringBuilder();
      // The cast truncates: 24.7 shows as "24".
      text.append((int)value);
      ageText.setText(text.toString());
      ((UserRealm) info.user).setAge(((TextView)holder.binding.ageText).getText().toString());
   }
}
