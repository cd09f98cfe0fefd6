package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.privetra.PriveTraViewModel;

/**
 * Base for the header layout. It holds the title view and the PriveTraViewModel that setState
 * assigns.
 */
public abstract class HeaderBinding2 extends ViewDataBinding {
   public static final int LAYOUT_ID;
   public PriveTraViewModel state;
   public final TextView title;

   static {
      LAYOUT_ID = 0;
   }

   public HeaderBinding2(Object bindingComponent, View root, TextView title) {
      super(4, root, bindingComponent);
      this.title = title;
   }

   public abstract void setState(PriveTraViewModel state);
}
