/*
 * Builds a circular avatar that shows initials, a tinted icon or an image, with an optional status
 * badge over its lower-right corner. The constructor assembles a fixed hierarchy: this view holds
 * avatarContainer, which holds frameContainer, which holds avatarFrame (containing initialText and
 * imageView) and the badge. It then reads styled attributes by raw index, chooses colors and sizes
 * for style 2 or the default style, and configures the one content kind named by the "state"
 * attribute. The public setters change the same child views afterwards. backgroundDrawable is
 * shared, so setAvatarBackgroundColor recolors whichever view uses it in the current mode.
 */
package com.paypal.uicomponents;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.PorterDuff;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.ixdabex.honeyandroid.R;

import app.format.DensityUtils;

/**
 * UiAvatar provides a view representation of an avatar to render initials, an icon or an image
 * on a circle avatar, optionally with a badge.
 **/


public class UiAvatar extends RelativeLayout {
    /**
     * The circle holding initials or an image. Its id is the anchor for the badge's alignment
     * rule.
     */
    public RelativeLayout avatarFrame;
    public ImageView imageView;
    public TextView initialText;
    public GradientDrawable backgroundDrawable;
    public GradientDrawable imageBackgroundDrawable;
    public LinearLayoutCompat avatarContainer;
    public UiBadge badge;
    /**
     * A code from 0 to 7, mapped in setAvatarScaleType. Any other value falls back to CENTER_CROP.
     */
    public int scaleType;
    public int initialTextColor;
    public int avatarBackgroundColor;
    public int iconTintColor;
    public int strokeWidth;
    public int imageStrokeColor;
    public int iconStrokeColor;
    public int iconStrokeWidth;
    public int initialStrokeColor;
    public int initialStrokeWidth;
    /**
     * Read with -1 meaning unset. After the constructor it holds the converted size that the state
     * branches pass to dpToPx when sizing avatarFrame.
     */
    public int avatarSize;
    public int iconSize;

    public UiAvatar(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        avatarContainer = new LinearLayoutCompat(context);
        RelativeLayout frameContainer = new RelativeLayout(context);
        /* Avatar View*/
        avatarFrame = new RelativeLayout(context);
        // An id is required because the badge's ALIGN_RIGHT rule refers to avatarFrame by id.
        // Without one the rule cannot resolve.
        avatarFrame.setId(1);

        /* Avatar Container*/

        addView(avatarContainer);
        /* Center the avatar*/
        avatarFrame.setGravity(Gravity.CENTER);
        // Pushes the avatar toward the right edge of the container.
        avatarContainer.setGravity(Gravity.RIGHT);

        /* InitialText*/
        initialText = new TextView(context);

        /* ImageView*/
        imageView = new ImageView(context);

        badge = new UiBadge(context);
        // Badge layout params (wrap content in both directions).
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);

        badge.setLayoutParams(layoutParams);
        avatarFrame.addView(initialText);
        avatarFrame.addView(imageView);
        RelativeLayout.LayoutParams mDotViewPosition = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        mDotViewPosition.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        // The badge and avatarFrame are siblings in frameContainer. Aligning the badge to the
        // parent's bottom and to the frame's right edge places it over the avatar's lower-right
        // corner.
        mDotViewPosition.addRule(RelativeLayout.ALIGN_RIGHT, avatarFrame.getId());

        frameContainer.addView(avatarFrame);
        frameContainer.addView(badge, mDotViewPosition);
        avatarContainer.addView(frameContainer);

        // Attributes missing from the XML fall back to the UiAvatarIcon_Lg style. Every read below
        // uses a raw index into R.styleable.UiAvatar, so the indices must follow the declared
        // attribute order.
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.UiAvatar,
                R.style.UiAvatarIcon_Lg, R.style.UiAvatarIcon_Lg);

        // Defaults to 1. Only the value 2 selects the v2 magenta and neutral palette, and any
        // other value takes the else branch.
        int avatarStyle = typedArray.getInt(21, 1);
        String state = typedArray.getString(20);
        // Defaults to 1. In "initial" mode this value becomes the text size.
        int imagePadding = typedArray.getLayoutDimension(0, 1);

        // -1 is the unset marker that the size branches below test.
        avatarSize = typedArray.getLayoutDimension(18, -1);
        iconSize = typedArray.getLayoutDimension(9, -1);

        if (avatarStyle == 2) {
            initialTextColor = typedArray.getColor(16,
                    DensityUtils.resolveColor(getContext(), R.attr.ui_v2_color_magenta_100));
            avatarBackgroundColor = typedArray.getColor(2,
                    DensityUtils.resolveColor(getContext(), R.attr.ui_v2_color_magenta_500));
            iconTintColor = typedArray.getColor(8, -1);
            imageStrokeColor = typedArray.getColor(11,
                    DensityUtils.resolveColor(getContext(), R.attr.ui_v2_color_neutral_100));
            // In style 2 the stroke widths are used exactly as read, while the else branch
            // converts strokeWidth with toPx.
            strokeWidth = typedArray.getLayoutDimension(12, 1);
            iconStrokeColor = typedArray.getColor(6,
                    DensityUtils.resolveColor(getContext(), R.attr.ui_v2_color_neutral_100));
            iconStrokeWidth = typedArray.getLayoutDimension(7, 1);
            initialStrokeColor = typedArray.getColor(14,
                    DensityUtils.resolveColor(getContext(), R.attr.ui_v2_color_neutral_100));
            initialStrokeWidth = typedArray.getLayoutDimension(15, 1);
            typedArray.getLayoutDimension(13, 1);
            // An iconTint read as -1 counts as unset and falls back to magenta_100.
            if (iconTintColor == -1) {
                iconTintColor = DensityUtils.resolveColor(getContext(), R.attr.ui_v2_color_magenta_100);
            }
            if (avatarSize == -1) {
                // An unset size uses the large v2 dimension resource. A size from XML is converted
                // the same way, so both paths end up in the same units.
                avatarSize = (int) DensityUtils.toPx(getResources().getDimension(R.dimen.ui_v2_avatar_size_lg) ,getContext());
            }else {
                avatarSize=(int)DensityUtils.toPx(avatarSize,getContext());
            }
            if (iconSize == -1) {
                iconSize = (int) DensityUtils.toPx(getResources().getDimension(R.dimen.ui_v2_avatar_size_md),getContext())  ;
            }else{
                iconSize=(int)DensityUtils.toPx(iconSize,getContext());
            }
        } else {
            initialTextColor = typedArray.getColor(16,
                    DensityUtils.resolveColor(getContext(), R.attr.ui_color_white));
            avatarBackgroundColor = typedArray.getColor(2,
                    DensityUtils.resolveColor(getContext(), R.attr.ui_color_grey_600));
            iconTintColor = typedArray.getColor(8,
                    DensityUtils.resolveColor(getContext(), R.attr.ui_color_white));
            imageStrokeColor = typedArray.getColor(11,
                    DensityUtils.resolveColor(getContext(), R.attr.ui_color_grey_300));
            strokeWidth = (int) DensityUtils.toPx(typedArray.getLayoutDimension(12, 2),getContext());
            DensityUtils.toPx(typedArray.getLayoutDimension(13, 2),getContext());

            if (avatarSize == -1) {
                avatarSize = (int) DensityUtils.toPx(getResources().getDimension(R.dimen.ui_avatar_size_60dp) , getContext());
            }else {
                avatarSize=(int)DensityUtils.toPx(avatarSize,getContext());
            }

            if (iconSize == -1) {
                // The default style takes its icon size from the theme attribute ui_size_lg
                // instead of a dimension resource.
                iconSize = (int) DensityUtils.resolveDimension(getContext(), R.attr.ui_size_lg);
            }else{
                iconSize=(int)DensityUtils.toPx(iconSize,getContext());
            }
        }

        // Types 1 to 4 pick a badge style, show the badge, and make both the frame and the badge
        // focusable so accessibility can reach them. For example, 3 applies the Authorized style.
        // Type 0, or any value outside 1 to 4, hides the badge and makes both views unfocusable.
        int badgeType = typedArray.getInt(4, 0);
        switch (badgeType) {
            case 1:
                badge.applyStyle(null, R.attr.UiBadge_OnHold);
                badge.setVisibility(VISIBLE);
                avatarFrame.setFocusable(true);
                badge.setFocusable(true);
                break;
            case 2:
                badge.applyStyle(null, R.attr.UiBadge_InProgress);
                badge.setVisibility(VISIBLE);
                avatarFrame.setFocusable(true);
                badge.setFocusable(true);
                break;
            case 3:
                badge.applyStyle(null, R.attr.UiBadge_Authorized);
                badge.setVisibility(VISIBLE);
                avatarFrame.setFocusable(true);
                badge.setFocusable(true);
                break;
            case 4:
                badge.applyStyle(null, R.attr.UiBadge_Favorite);
                badge.setVisibility(VISIBLE);
                avatarFrame.setFocusable(true);
                badge.setFocusable(true);
                break;
            default:
                avatarFrame.setFocusable(false);
                badge.setFocusable(false);
                badge.setVisibility(GONE);
        }

        // Any nonzero type reads both descriptions, including values outside 1 to 4 that left the
        // badge hidden.
        if (badgeType != 0) {
            setAvatarContentDescriptionText(typedArray.getString(5));
            setBadgeContentDescriptionText(typedArray.getString(3));
        }

        backgroundDrawable = new GradientDrawable();
        // A corner radius of 200 px turns any square avatar up to 400 px wide into a full circle.
        backgroundDrawable.setCornerRadius(200.0f);
        // Stays null when state is missing or not one of the three cases, and avatarFrame then
        // keeps its default layout params.
        RelativeLayout.LayoutParams twoDPXLayoutParams = null;
        backgroundDrawable.setColor(avatarBackgroundColor);
        // With no state attribute, none of the content setup below runs and the child views keep
        // their defaults.
        if (state != null)
            switch (state) {
                case "icon":

                    initialText.setVisibility(View.GONE);
                    imageView.setVisibility(View.VISIBLE);
                    // In icon mode the image itself has no background. The circle comes from
                    // avatarFrame's backgroundDrawable.
                    imageView.setBackground(null);
                    twoDPXLayoutParams = new RelativeLayout.LayoutParams((int) DensityUtils.dpToPx(avatarSize,getContext()),
                            (int) DensityUtils.dpToPx(avatarSize,getContext()));

                    int avatarImageId = typedArray.getResourceId(19, -1);

                    // A missing resource id (-1) falls back to the ui_v2_noicon drawable.
                    setAvatarImage(avatarImageId != -1 ? avatarImageId : R.drawable.ui_v2_noicon);

                    // The icon is sized by iconSize, which is smaller than the frame by default,
                    // so the tinted circle shows around it.
                    RelativeLayout.LayoutParams iconLayoutParams = new RelativeLayout.LayoutParams(
                            (int) DensityUtils.dpToPx(iconSize,getContext()),
                            (int) DensityUtils.dpToPx(iconSize, getContext())
                    );
                    imageView.setLayoutParams(iconLayoutParams);
                    // SRC_IN keeps the icon's shape and replaces its colors with iconTintColor.
                    imageView.setColorFilter(iconTintColor, PorterDuff.Mode.SRC_IN);
                    if (avatarStyle == 2) {
                        backgroundDrawable.setStroke(iconStrokeWidth, iconStrokeColor);
                    }
                    avatarFrame.setBackground(backgroundDrawable);
                    break;
                case "image":
                    initialText.setVisibility(View.GONE);
                    imageView.setVisibility(View.VISIBLE);
                    int imageBackgroundColor = typedArray.getColor(10,
                            DensityUtils.resolveColor(getContext(), R.attr.ui_color_white));
                    // By default the avatar image is center cropped
                    scaleType = typedArray.getInt(17, 6);
                    // The frame is sized from avatarSize, the same way as in the other two modes.
                    twoDPXLayoutParams = new RelativeLayout.LayoutParams((int) DensityUtils.dpToPx(avatarSize,getContext()),
                            (int) DensityUtils.dpToPx(avatarSize, getContext()));

                    RelativeLayout.LayoutParams twoDPXWrapLayoutParams = new RelativeLayout.LayoutParams(
                            RelativeLayout.LayoutParams.MATCH_PARENT,
                            RelativeLayout.LayoutParams.MATCH_PARENT);
                    // MATCH_PARENT makes the image fill the frame, so the frame padding set below
                    // is what leaves room for the ring.
                    imageView.setLayoutParams(twoDPXWrapLayoutParams);
                    setAvatarScaleType(scaleType);
                    imageView.clearColorFilter();
                    // In this mode the shared backgroundDrawable becomes the image's own
                    // background, recolored to imageBackgroundColor in place of
                    // avatarBackgroundColor.
                    backgroundDrawable.setColor(imageBackgroundColor);
                    imageView.setBackground(backgroundDrawable);

                    int imageId = typedArray.getResourceId(19, -1);

                    setAvatarImage(imageId != -1 ? imageId : R.drawable.ui_v2_noicon);

                    // Clips the image to the rounded outline of its background, so a square bitmap
                    // is drawn as a circle.
                    imageView.setClipToOutline(true);
                    imageBackgroundDrawable = new GradientDrawable();
                    imageBackgroundDrawable.setCornerRadius(200.0f);
                    imageBackgroundDrawable.setColor(DensityUtils.resolveColor(context, R.attr.ui_color_transparent));
                    // The frame draws a ring only: a transparent fill with a stroke. For example,
                    // with strokeWidth 4 the stroke is 4 px wide and the padding below insets the
                    // image 4 px on every side, so the ring stays visible.
                    imageBackgroundDrawable.setStroke(strokeWidth, imageStrokeColor);
                    avatarFrame.setBackground(imageBackgroundDrawable);
                    avatarFrame.setPadding(strokeWidth, strokeWidth, strokeWidth, strokeWidth);
                    break;
                case "initial":

                    initialText.setVisibility(View.VISIBLE);
                    imageView.setVisibility(View.GONE);
                    twoDPXLayoutParams = new RelativeLayout.LayoutParams((int) DensityUtils.dpToPx(avatarSize,getContext()),
                            (int) DensityUtils.dpToPx(avatarSize, getContext()));
                    // Initials always render in capitals, whatever case is passed to
                    // setAvatarInitialText.
                    initialText.setAllCaps(true);
                    // The value read at index 0 is converted with toPx and then applied in dip
                    // units as the text size.
                    initialText.setTextSize(TypedValue.COMPLEX_UNIT_DIP,DensityUtils.toPx(imagePadding, getContext()));
                    initialText.setTextColor(initialTextColor);

                    // Text is set only when the attribute exists. Otherwise the initials stay
                    // empty until setAvatarInitialText is called.
                    if (typedArray.getString(1) != null) {
                        setAvatarInitialText(typedArray.getString(1));
                    }

                    initialText.setTypeface(DensityUtils.resolveFont(getContext(), R.font.pay_pal_sans_big_regular));

                    // As in icon mode, only style 2 adds a stroke around the initials circle.
                    if (avatarStyle == 2) {
                        backgroundDrawable.setStroke(initialStrokeWidth, initialStrokeColor);
                    }
                    avatarFrame.setBackground(backgroundDrawable);
                    break;
            }
        // The frame size is applied once, after whichever branch built it.
        if (twoDPXLayoutParams != null)
            avatarFrame.setLayoutParams(twoDPXLayoutParams);
        // Recycled last because every branch above still reads from typedArray.
        typedArray.recycle();
    }

    /* This sets the image view from the app resource for UiAvatar*/
    public void setAvatarImage(@DrawableRes int resourceId) {
        // -1 means no resource. The current image is kept unchanged.
        if (resourceId == -1) {
            return;
        }
        imageView.setImageResource(resourceId);
    }

    /* This sets the image view from the app bitmap for UiAvatar*/
    public void setAvatarImage(Bitmap bitmap) {
        // Null or recycled bitmaps are ignored, because drawing a recycled bitmap throws at draw
        // time.
        if (bitmap == null || (bitmap != null && bitmap.isRecycled())) {
            return;
        }
        imageView.setImageBitmap(bitmap);
    }

    /* This sets the image padding for UiAvatar on all the sides*/
    public void setAvatarImagePadding(int padding) {
        // The same padding goes on both the frame and the container. In image mode this replaces
        // the stroke-width padding that kept the image inside its ring.
        avatarFrame.setPadding(padding, padding, padding, padding);
        avatarContainer.setPadding(padding, padding, padding, padding);
    }

    /* This sets the content description for the avatar wrapper view*/
    public void setAvatarContentDescriptionText(String contentDescription) {
        avatarFrame.setContentDescription(contentDescription);
    }

    /* This sets the content description for the badge text view*/
    public void setBadgeContentDescriptionText(String contentDescription) {
        badge.setContentDescription(contentDescription);
    }

    /* This sets the initial letters to the TextView*/
    public void setAvatarInitialText(CharSequence text) {
        initialText.setText(text);
    }

    /* This sets the initial text text color*/
    public void setAvatarInitialTextColor(int textColor) {
        initialText.setTextColor(textColor);
    }

    /* This sets the avatar background color code*/
    public void setAvatarBackgroundColor(int backgroundColorCode) {
        avatarBackgroundColor = backgroundColorCode;
        // The field and the shared drawable change together. In image mode this recolors the image
        // background rather than the ring.
        backgroundDrawable.setColor(backgroundColorCode);
    }

    /* This sets the ImageView scale types*/
    public void setAvatarScaleType(int type) {
        scaleType = type;

        // Codes 0 to 7 follow the order of the ImageView.ScaleType constants. Code 6, the
        // constructor default, and every unknown code reach CENTER_CROP through the default case.
        switch (type) {
            case 0:
                imageView.setScaleType(ImageView.ScaleType.MATRIX);
                break;
            case 1:
                imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                break;
            case 2:
                imageView.setScaleType(ImageView.ScaleType.FIT_START);
                break;
            case 3:
                imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                break;
            case 4:
                imageView.setScaleType(ImageView.ScaleType.FIT_END);
                break;
            case 5:
                imageView.setScaleType(ImageView.ScaleType.CENTER);
                break;
            case 7:
                imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                break;
            default:
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                break;
        }
    }

    /* This provides the ImageView, get the reference during runtime*/
    public ImageView getImageView() {
        // Returns the live child view, so changes made through it show up directly in the avatar.
        return imageView;
    }
}
