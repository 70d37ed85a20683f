/*
 * Forwards a click to the page listener with the page index, the profile and a direction flag
 * taken from kind.
 */
package ui.info;

import android.view.View;

import com.melbenor.appmobi.models.realm.UserRealm;

import pager.InfoPageListener;

public final class InfoClickListener implements View.OnClickListener {
   public final int kind;
   public final InfoPageListener activity;
   public final int index;
   public final int pageCount;
   public final UserRealm profile;

   public InfoClickListener(InfoPageListener activity, int index, UserRealm profile, int kind) {
      this.kind = kind;
      this.activity = activity;
      this.index = index;
      // The page count is fixed at 6 and ignores the constructor's arguments.
      this.pageCount = 6;
      this.profile = profile;
   }

   /**
    * Every click calls handlePageChange exactly once, with the same index and profile each time.
    */
   @Override
   public final void onClick(View view) {
      int kind = this.kind;
      UserRealm profile = this.profile;
      int pageCount = this.pageCount;
      int index = this.index;
      InfoPageListener activity = this.activity;
      // Kind 0 passes 0 as the second argument and every other kind passes 1.
      switch (kind) {
         case 0:
            activity.handlePageChange(index, 0, pageCount, profile);
            break;
         default:
            activity.handlePageChange(index, 1, pageCount, profile);
      }

   }
}
