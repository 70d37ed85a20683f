/*
 * Holds a row view and its binding registry for the info screens.
 */
package ui.info;

import android.view.View;

import app.ui.forms.ListenerRegistry;

import androidx.recyclerview.widget.RecyclerView;

public final class InfoViewHolder extends RecyclerView.ViewHolder {
   /**
    * Starts null, because the constructor never sets it.
    */
   public ListenerRegistry binding;

   public InfoViewHolder(View view) {
      super(view);
   }
}
