package ui.info;

import android.view.View;

import com.melbenor.appmobi.models.realm.UserRealm;
import com.melbenor.appmobi.ui.activitys.info.InfoActivity;

public final class InfoClickListener implements View.OnClickListener {
   public final int kind;
   public final InfoHost activity;
   public final int index;
   public final int maxValue;
   public final UserRealm realm;

   public InfoClickListener(InfoHost activity, int index, UserRealm realm, int kind) {
      this.kind = kind;
      this.activity = activity;
      this.index = index;
      // Always 6, whatever the caller.
      this.maxValue = 6;
      this.realm = realm;
   }

   @Override
   public final void onClick(View view) {
      int kind = this.kind;
      UserRealm realm = this.realm;
      int maxValue = this.maxValue;
      int index = this.index;
      InfoHost activity = this.activity;
      // Kind 0 passes 0 as the second argument and every other kind passes 1. The host must be an
      // InfoActivity or the cast fails.
      switch (kind) {
         case 0:
            ((InfoActivity)activity).handlePageChange(index, 0, maxValue, realm);
            break;
         default:
            ((InfoActivity)activity).handlePageChange(index, 1, maxValue, realm);
      }

   }
}
