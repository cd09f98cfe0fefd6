/*
 * Binds a category card to a CategoryItemState. The category name fills the title, and its image
 * URL is loaded with Glide over an initials placeholder. The item's selected LiveData picks the
 * card border and shows or hides the icon. A new item sets bit 2 and redraws everything, while a
 * selection change sets bit 1 and touches only the icon and border.
 */
package app.databinding;

import androidx.databinding.adapters.TextViewBindingAdapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.ui.avatar.InitialsAvatarFactory;
import category.CategoryItemState;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.ixdabex.honeyandroid.R;
import com.ixdabex.honeyandroid.api.honey.model.Category;
import app.drawable.ColorGroups;
import app.ui.common2.ViewBindings;

import java.util.List;

public final class CategoryItemBinding extends ImageCardBinding {
   // Dirty bits: 1 = selected, 2 = categoryItem, 4 = all; 8/16 record the unselected/selected branch.
   public long mDirtyFlags = -1L;

   public CategoryItemBinding(View root, androidx.databinding.DataBindingComponent bindingComponent) {
      // With no id map, all four views are tagged: slot 0 is the card layout, 1 the image, 2 the
      // icon and 3 the title.
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, null));
   }

   private CategoryItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] views) {
      super(root, (ImageView) views[1], (ImageView) views[2], (TextView) views[3], (ConstraintLayout) views[0],
            bindingComponent);
      this.imageView.setTag(null);
      this.iconView.setTag(null);
      this.cardLayout.setTag(null);
      this.titleView.setTag(null);
      root.setTag(R.id.dataBinding, this);
      invalidateAll();
   }

   @Override
   public final boolean setVariable(Object variable) {
      // The variable is cast to CategoryItemState, so a value of another type throws
      // ClassCastException.
      this.mViewModel = (CategoryItemState) variable;
      synchronized (this) {
         this.mDirtyFlags |= 2L;
      }
      notifyPropertyChanged(59);
      requestRebind();
      return true;
   }

   @Override
   public final void executeBindings() {
      long flags;
      synchronized (this) {
         flags = this.mDirtyFlags;
         this.mDirtyFlags = 0L;
      }
      CategoryItemState item = this.mViewModel;
      long itemFlags = flags & 7L;
      String name = null;
      String imageUrl;
      boolean selected;
      Drawable background;
      if (itemFlags != 0L) {
         // Name and URL are read only when the item changed or everything was invalidated. On a
         // selection-only pass they stay null, and the image and title block below is skipped
         // then.
         if ((flags & 6L) != 0L && item != null) {
            Category category = item.category;
            imageUrl = category.getImageUrl();
            name = category.getCategoryValue();
         } else {
            name = null;
            imageUrl = null;
         }
         LiveData selectedData;
         if (item != null) {
            selectedData = item.selected;
         } else {
            selectedData = null;
         }
         updateLiveDataRegistration(0, selectedData);
         // safeUnbox turns a missing LiveData or a null value into false, so an item without a
         // selection state gets the unselected border and a hidden icon.
         selected = ViewDataBinding.safeUnbox(selectedData != null ? (Boolean) selectedData.getValue() : null);
         if (itemFlags != 0L) {
            flags |= selected ? 16L : 8L;
         }
         background = androidx.appcompat.content.res.AppCompatResources.getDrawable(this.cardLayout.getContext(),
               selected ? R.drawable.onboarding_item_border_selected : R.drawable.onboarding_item_border);
      } else {
         selected = false;
         background = null;
         imageUrl = null;
      }
      // Example: the selected LiveData turns true, onFieldChange sets bit 1, and flags is 1. The
      // block above rereads true and picks the selected border. 6 & 1 is 0, so no image request is
      // made. 7 & 1 is nonzero, so the icon is shown.
      if ((6L & flags) != 0L) {
         ImageView imageView = this.imageView;
         List<InitialsAvatarFactory.ColorObject> colors = InitialsAvatarFactory.INSTANCE.getColors();
         String initialsSource = name == null ? "" : name;
         Context context = imageView.getContext();
         ColorGroups placeholder = InitialsAvatarFactory.INSTANCE.buildAvatar(context, initialsSource);
         // With a null or empty URL no request is made, and the image view shows the placeholder.
         if (!(imageUrl == null || imageUrl.length() == 0)) {
            ((RequestBuilder) Glide.with(imageView.getContext()).load(imageUrl).placeholder(placeholder)).into(imageView);
         } else {
            // Clearing first cancels any request still aimed at this view, so an earlier image
            // cannot land after the placeholder is set.
            Glide.with(imageView.getContext()).clear(imageView);
            imageView.setImageDrawable(placeholder);
         }
         TextViewBindingAdapter.setText(this.titleView, name);
      }
      if ((flags & 7L) != 0L) {
         ViewBindings.bindVisible(this.iconView, selected);
         this.cardLayout.setBackground(background);
      }
   }

   @Override
   public final boolean hasPendingBindings() {
      synchronized (this) {
         if (this.mDirtyFlags != 0L) {
            return true;
         }
         return false;
      }
   }

   @Override
   public final void invalidateAll() {
      synchronized (this) {
         this.mDirtyFlags = 4L;
      }
      requestRebind();
   }

   @Override
   public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      boolean changed = false;
      if (localFieldId != 0) {
         // Only slot 0, the selected LiveData, is observed.
         return false;
      }
      LiveData selectedData = (LiveData) object;
      if (fieldId == 0) {
         synchronized (this) {
            this.mDirtyFlags |= 1L;
            changed = true;
         }
      }
      return changed;
   }
}
