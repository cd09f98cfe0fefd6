/*
 * Turns a text-input layout into a pick-from-list field. Its AutoCompleteTextView child is made
 * non-editable, with no cursor, no keyboard and no key listener. Its padding is switched between
 * base, entered and filled sets according to focus, text and hint. applyStyle runs from the
 * constructor and fills the padding, color and font fields that addView, onFocusChanged and
 * updateTextPadding read, and it builds the BottomSheet that holds the items passed to setItems.
 * Taps are filtered to one per second and swap in the focused end icon, and onMeasure
 * end-ellipsizes the shown text to the field's width.
 */
package com.paypal.uicomponents;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.os.SystemClock;
import android.text.InputType;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityManager;
import android.view.accessibility.AccessibilityNodeInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AutoCompleteTextView;
import android.widget.Spinner;

import androidx.annotation.Nullable;
import androidx.annotation.StyleRes;

import com.google.android.material.textfield.TextInputLayout;
import com.ixdabex.honeyandroid.R;

import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;
import androidx.appcompat.content.res.AppCompatResources;
import app.format.DensityUtils;
import app.ui.FlagHolder;

import java.util.List;

public class UiDropDown extends com.paypal.uicomponents.UiTextInputLayout implements BottomSheet.SheetsClickListener, com.paypal.uicomponents.UiBottomSheet.SheetStateListener {

  /**
   * Read from attribute index 26 in applyStyle. The value 2 selects the V2 style for both the
   * field and its sheet; any other value selects the first style.
   */
  public int dropDownVersion = 1;

  public UiDropDown(Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
    applyStyle(attrs, R.style.UiDropDown);
  }

  /**
   * The AutoCompleteTextView child last passed to addView, or null before one arrives, which
   * updateTextPadding and onMeasure check for.
   */
  public AutoCompleteTextView autoCompleteTextView;

  public String hintText2;
  public String helperText2;
  public String placeholderText2;
  public String errorMessage2;
  public int errorIconRes2;
  public ColorStateList endIconTint2;
  public int endIconRes2;
  public boolean helperEnabled;
  public boolean errorEnabled;
  public int fontSize;
  public int textColor;
  public int labelColor;
  /**
   * Right text padding in every padding set. It comes from getDropdownRightSpacing, not from an
   * attribute.
   */
  public int rightSpacing;
  /**
   * topPadding with a zero bottom is the base padding. topPaddingEntered with bottomPadding is
   * used for empty text and for text without a hint. topPaddingFilled with bottomPadding is used
   * for unfocused text under a hint.
   */
  public int topPadding;
  public int leftPadding;
  public int bottomPadding;
  public int topPaddingEntered;
  /**
   * Set only when applyStyle builds a new sheet, from the dimen of the chosen version.
   */
  public int topPaddingFilled;
  public int endIconFocusedRes;
  public int errorIconColor;
  /**
   * Receives the sheet state changes that onStateChanged forwards; it may stay null.
   */
  public com.paypal.uicomponents.UiBottomSheet.SheetStateListener bottomSheetStateListener;

  /**
   * Time of the last accepted ACTION_UP on the elapsedRealtime clock, compared against for the
   * one-second tap filter.
   */
  public long lastTouchTime;

  /** The field's text as set, and the end-ellipsized copy of it that onMeasure last showed. */
  public String fullText;
  public String shownText;

  /**
   * Kept so that a sheet rebuilt in applyStyle can be refilled. Also, until it is non-null, taps
   * do not swap the end icon.
   */
  public List<FlagHolder> selectionItems;
  public BottomSheet uiSelectionMenu;

  /**
   * Fetched in applyStyle and read by the delegate's click check.
   */
  public AccessibilityManager accessibilityManager;

  /**
   * Installed on the text field in addView. It presents the field as a Spinner with no input type
   * and no hint, and it joins the hint, value and footer text into one spoken text.
   */
  public final TextInputLayout.e_2 accessibilityDelegate = new TextInputLayout.e_2(this) {
    @Override
    public void d(AccessibilityNodeInfoCompat info, View host) {
      super.d(info, host);
      info.setClassName(Spinner.class.getName());
      AccessibilityNodeInfo nodeInfo = info.nodeInfo;
      nodeInfo.setInputType(0);
      // Later assignments win. With hint "Country", value "France", error "Required" and helper
      // "Pick one", the text ends as "Country France Pick one". With no helper it ends as "Country
      // France Required".
      boolean isError = !TextUtils.isEmpty(errorMessage2);
      boolean isHelperEnabled = !TextUtils.isEmpty(helperText2);
      nodeInfo.setHintText("");
      if (!TextUtils.isEmpty(autoCompleteTextView.getText())) {
        info.setText(hintText2 + " " + autoCompleteTextView.getText());
      }
      if(isError){
        info.setText(hintText2 + " " + autoCompleteTextView.getText() + " " + errorMessage2);
      }
      if(isHelperEnabled){
        info.setText(hintText2 + " " + autoCompleteTextView.getText() + " " + helperText2);
      }
    }

    @Override
    public void e(View host, AccessibilityEvent event) {
      super.e(host, event);
      // For clicks reported while touch exploration is on, this swaps in the focused end icon as
      // the touch listener does, but only once items exist.
      if (event.getEventType() == AccessibilityEvent.TYPE_VIEW_CLICKED &&
              accessibilityManager.isTouchExplorationEnabled() && com.paypal.uicomponents.UiDropDown.this.selectionItems != null) {
        updateEndIcon(endIconFocusedRes);
      }
    }
  };

  /**
   * Called from the focus listener set in addView. It starts from the base padding. On losing
   * focus it picks the entered padding for empty text, or for text without a hint. On gaining
   * focus it hides the keyboard and picks the entered padding for text without a hint.
   */
  public final void onFocusChanged(View view, boolean hasFocus) {
    getAutoCompleteTextView().setPaddingRelative(leftPadding, topPadding, rightSpacing, 0);
    if (!hasFocus) {
      // When focus is lost, adjust the padding to the current text and hint.
      if (TextUtils.isEmpty(autoCompleteTextView.getText())) {
          getAutoCompleteTextView().setPaddingRelative(leftPadding, topPaddingEntered, rightSpacing, bottomPadding);
      }  else if (TextUtils.isEmpty(hintText2) && !TextUtils.isEmpty(autoCompleteTextView.getText())) {
          getAutoCompleteTextView().setPaddingRelative(leftPadding, topPaddingEntered, rightSpacing, bottomPadding);
      } else {
          getAutoCompleteTextView().setPaddingRelative(leftPadding, topPadding, rightSpacing, 0);
      }
    } else {
      // Dismiss the keyboard
      if (view.isFocused()) {
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (null != imm) {
          imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
      }
      if (TextUtils.isEmpty(hintText2) && !TextUtils.isEmpty(autoCompleteTextView.getText())) {
          getAutoCompleteTextView().setPaddingRelative(leftPadding, topPaddingEntered, rightSpacing, bottomPadding);
      }
    }
    // Re-applied on every focus change so that the field cannot be typed into.
    getAutoCompleteTextView().setInputType(InputType.TYPE_NULL);
    getAutoCompleteTextView().setKeyListener(null);
  }

  /**
   * Attributes are read by index into R.styleable.UiDropDown, so every index here must match that
   * array's order. Runs from the constructor and again from setStyle.
   */
  public final void applyStyle(@Nullable AttributeSet attrs, int defaultStyleAttr) {

    if (defaultStyleAttr == 0) {
      defaultStyleAttr = R.style.UiDropDown;
    }

    TypedArray a = getContext()
            .obtainStyledAttributes(attrs, R.styleable.UiDropDown, defaultStyleAttr, defaultStyleAttr);

    // Kept so the version read next can be compared against it to decide whether the sheet must be
    // rebuilt.
    int previousVersion = dropDownVersion;
    // The version is read with the base style as the fallback. For version 2 every attribute is
    // then read again with UiV2DropDown as the fallback style.
    dropDownVersion = a.getInt(26, 1);

    if (dropDownVersion == 2) {
      // The first array is recycled before it is replaced. Whichever array is held last is
      // recycled at the end of the method.
      a.recycle();
      a = getContext()
              .obtainStyledAttributes(attrs, R.styleable.UiDropDown, 0, R.style.UiV2DropDown);
    }

    accessibilityManager = (AccessibilityManager) getContext().getSystemService(Context.ACCESSIBILITY_SERVICE);

    hintText2 = a.getString(19);

    placeholderText2 = a.getString(24);

    helperText2 = a.getString(17);

    int helperTextColorResId = a.getColor(18, R.attr.ui_dropdown_footer_text_color);

    helperEnabled = a.getBoolean(16, false);

    errorMessage2 = a.getString(15);

    errorEnabled = a.getBoolean(12, false);

    errorIconRes2 = a.getResourceId(13, R.drawable.ui_critical_alt);
    errorIconColor = a.getColor(14, R.attr.ui_dropdown_footer_icon_color_error);

    int bgColorResId = a.getColor(2, R.attr.ui_dropdown_background_color);

    endIconTint2 = a.getColorStateList(11);

    endIconRes2 = a.getResourceId(9, 0);

    endIconFocusedRes = a.getResourceId(10, 0);

    int dropdownBgRight = a.getDimensionPixelSize(22, R.attr.ui_dropdown_background_space_top_entered);

    int dropdownBgLeft = a.getDimensionPixelSize(21, R.attr.ui_dropdown_background_space_left);

    int dropdownCornerRadius = a.getDimensionPixelSize(23, R.attr.ui_size_lg);

    float dropdownLineSpacingMultiplier = a.getFloat(1, R.attr.ui_line_height_md);

    fontSize = a.getDimensionPixelSize(0, R.attr.ui_font_size_md);

    textColor = a.getColor(25, R.attr.ui_dropdown_text_color);

    labelColor = a.getColor(20, R.attr.ui_dropdown_text_label_color);


    rightSpacing = ((int) DensityUtils.dpToPx(getDropdownRightSpacing(), getContext()));

    topPadding = a.getDimensionPixelSize(7, R.attr.ui_dropdown_background_space_top);

    int bottomPaddingEmpty = a.getDimensionPixelSize(3, R.attr.ui_dropdown_background_space_bottom);

    leftPadding = a.getDimensionPixelSize(5, R.attr.ui_dropdown_background_space_left);

    int rightPadding = a.getDimensionPixelSize(6, R.attr.ui_dropdown_background_space_right);

    bottomPadding = a.getDimensionPixelSize(4, R.attr.ui_dropdown_background_space_bottom_entered);

    topPaddingEntered = a.getDimensionPixelSize(8, R.attr.ui_dropdown_background_space_top_entered);

    setHintText(hintText2);
    // A flag alone does nothing, because error display also needs a non-empty message. With the
    // error flag true and no message, errorEnabled ends false and no validation state is set.
    errorEnabled = errorEnabled && !TextUtils.isEmpty(errorMessage2);

    if (errorEnabled) {
      setValidationState(errorIconRes2, errorIconColor, errorMessage2, errorEnabled);
    }

    if (!TextUtils.isEmpty(placeholderText2)) {
      setDropDownPlaceHolderText(placeholderText2);
    }

    // In the same way, the helper text shows only when both its flag and its text are set.
    helperEnabled = helperEnabled && !TextUtils.isEmpty(helperText2);

    if (helperEnabled) {
      setDropDownHelperText(helperText2);
    }
    setEndIconDrawable(AppCompatResources.getDrawable(getContext(), endIconRes2));
    setEndIconColorStateList(endIconTint2);

    // A new sheet is built on the first call or when the version changes; it is then given the
    // current selectionItems.
    boolean rebuildMenu = uiSelectionMenu == null || dropDownVersion != previousVersion;
    // On the first call uiSelectionMenu is null, so a sheet is built. A later setStyle that keeps
    // version 1 reuses that sheet, while one that switches from 1 to 2 builds a V2 sheet.
    if (rebuildMenu && dropDownVersion != 2) {

      uiSelectionMenu = new BottomSheet(getContext(), 0);

      uiSelectionMenu.setStyle(R.style.UiSelectionList_Simple);

      topPaddingFilled = getResources().getDimensionPixelSize(R.dimen.ui_dropdown_background_space_top_entered);

    } else if (rebuildMenu) {

      uiSelectionMenu = new BottomSheet(getContext(), R.style.UiV2SelectionList_Simple);

      uiSelectionMenu.setStyle(R.style.UiV2SelectionList_Simple);

      topPaddingFilled = getResources().getDimensionPixelSize(R.dimen.ui_v2_dropdown_background_space_top_entered);

    }

    // Listeners are attached on every call, whether or not the sheet was rebuilt. Item clicks go
    // to a DropDownItemClickListener; sheet clicks and state changes go to this view.
    uiSelectionMenu.setOnItemClickListener(new DropDownItemClickListener(this));
    uiSelectionMenu.setOnSheetsClickListener(this);
    uiSelectionMenu.setUiBottomSheetStateListener(this);
    if (rebuildMenu && selectionItems != null) {
      getMenuList().setItems(selectionItems);
    }

    a.recycle();
  }

  /**
   * A res of 0 falls back to the down chevron, so setEndIconDrawableFocused(0) and
   * setEndIconDrawableDefault(0) both show it.
   */
  public final void updateEndIcon(int res) {
    if (res != 0) {
      setEndIconDrawable(res);
    } else {
      setEndIconDrawable(getResources().getDrawable(R.drawable.ui_chevron_down));
    }
  }

  /**
   * Applies the unfocused padding and text color once text is present. Text without a hint gets
   * the entered padding and labelColor; text under a hint gets topPaddingFilled and textColor.
   * Empty text leaves both as they are.
   */
  public final void updateTextPadding() {
    // A focused field keeps the padding that onFocusChanged chose.
    if (getAutoCompleteTextView() == null || getAutoCompleteTextView().isFocused()) {
      return;
    }
    if (TextUtils.isEmpty(hintText2) && !TextUtils.isEmpty(autoCompleteTextView.getText())) {
        getAutoCompleteTextView().setPaddingRelative(leftPadding, topPaddingEntered, rightSpacing, bottomPadding);
        getAutoCompleteTextView().setTextColor(labelColor);
    } else if (!TextUtils.isEmpty(hintText2) && !TextUtils.isEmpty(autoCompleteTextView.getText())) {
          getAutoCompleteTextView().setPaddingRelative(leftPadding, topPaddingFilled, rightSpacing, bottomPadding);
          getAutoCompleteTextView().setTextColor(textColor);
    }
  }

  public static int getDropdownRightSpacing() {
    return 44;
  }

  @Override
  public void addView(View child, int index, android.view.ViewGroup.LayoutParams params) {
    super.addView(child, index, params);
    if (child instanceof AutoCompleteTextView) {
      autoCompleteTextView = (AutoCompleteTextView) child;
      getAutoCompleteTextView().clearFocus();
      getAutoCompleteTextView().setCursorVisible(false);
      getAutoCompleteTextView().setClickable(false);
      getAutoCompleteTextView().setInputType(InputType.TYPE_NULL); // to hide keyboard on focus
      // fontSize is already in pixels from applyStyle, hence the PX unit.
      getAutoCompleteTextView().setTextSize(TypedValue.COMPLEX_UNIT_PX, fontSize);

      setTextInputAccessibilityDelegate(accessibilityDelegate);

      // Padding is set in steps and the last one wins. A focused child gets the entered padding
      // for empty text or for text without a hint, and the base padding otherwise. An unfocused
      // child is reset to base padding and then gets whatever updateTextPadding picks.
      if (TextUtils.isEmpty(getAutoCompleteTextView().getText())) {
        getAutoCompleteTextView().setPaddingRelative(leftPadding, topPaddingEntered, rightSpacing, bottomPadding);
      } else {
        getAutoCompleteTextView().setPaddingRelative(leftPadding, topPadding, rightSpacing, 0);
      }
      if (TextUtils.isEmpty(hintText2) && !TextUtils.isEmpty(autoCompleteTextView.getText())) {
        getAutoCompleteTextView().setPaddingRelative(leftPadding, topPaddingEntered, rightSpacing, bottomPadding);
      }
      if (!child.isFocused()) {
          getAutoCompleteTextView().setPaddingRelative(leftPadding, topPadding, rightSpacing, 0);
          updateTextPadding();
      }
      getAutoCompleteTextView().setOnFocusChangeListener(new View.OnFocusChangeListener() {
        @Override
        public void onFocusChange(View v, boolean hasFocus) {
          onFocusChanged(v, hasFocus);
        }
      });

      // Always returns false, so the view's own touch handling still runs.
      getAutoCompleteTextView().setOnTouchListener(new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
          if (event.getAction() == MotionEvent.ACTION_UP) {
            // ignore taps that come within a second of the previous one
            if ((SystemClock.elapsedRealtime() - lastTouchTime) < 1000) {
              return false;
            } else {
              lastTouchTime = SystemClock.elapsedRealtime();
            }

            InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (null != imm) {
              if (imm.isAcceptingText()) {
                imm.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0);
              }
            }
            // The focused end icon appears only after setItems has given the field a list.
            if (selectionItems != null) {
              updateEndIcon(endIconFocusedRes);
            }
          }
          return false;
        }
      });
    }
  }

  /**
   * After measuring, the field shows an end-ellipsized copy of fullText that fits the width minus
   * the left and right padding. For example, width 300 with padding 16 and 132 leaves 152 px, so
   * getText returns the shortened string while fullText keeps the whole one for wider passes.
   */
  @Override
  public void onMeasure(int width, int heightMeasureSpec) {
    super.onMeasure(width, heightMeasureSpec);
    if (getAutoCompleteTextView() != null) {
      String result;
      String text = getAutoCompleteTextView().getText().toString();
      // Text other than the copy shown last was set since; it is the new full text.
      if (!text.equals(shownText)) {
        fullText = text;
      }
      int editTextWidth = getAutoCompleteTextView().getMeasuredWidth();
      int availableSpaceForTextWrapping = editTextWidth - (getAutoCompleteTextView().getPaddingLeft() + getAutoCompleteTextView().getPaddingRight());
      // When fullText fits, ellipsize returns it whole. So a wider pass after a shortened one sets
      // the full text back and records it as shownText.
      result = TextUtils.ellipsize(fullText, getAutoCompleteTextView().getPaint(), availableSpaceForTextWrapping, TextUtils.TruncateAt.END).toString();
      // Empty text is left untouched, and text already shown is not set again (setText asks for
      // another layout).
      if (result != null && result.length() > 0 && !result.equals(text)) {
        shownText = result;
        getAutoCompleteTextView().setText(result);
      }
    }
  }

  @Override
  public void onStateChanged(View bottomSheet, int newState) {
    if (bottomSheetStateListener != null) {
      bottomSheetStateListener.onStateChanged(bottomSheet, newState);
    }
  }

  public interface DropDownListener {
  }

  public interface ItemClickListener {
  }

  public interface ItemSelectedListener {
  }

  public interface SheetsClickListener {
  }

  public BottomSheet getUiSelectionMenu() {
    return uiSelectionMenu;
  }

  /**
   * Returns null when no sheet exists.
   */
  public MenuList getMenuList() {
    return uiSelectionMenu != null ? uiSelectionMenu.getMenuList() : null;
  }

  public List<FlagHolder> getSelectionItemList() {
    return selectionItems;
  }

  public void setDropDownListener(com.paypal.uicomponents.UiDropDown.DropDownListener mListener) {
  }

  public void setOnItemClickListener(com.paypal.uicomponents.UiDropDown.ItemClickListener mListener) {
  }

  public void setOnItemSelectedListener(com.paypal.uicomponents.UiDropDown.ItemSelectedListener mListener) {
  }

  public void setOnSheetsClickListener(@Nullable com.paypal.uicomponents.UiDropDown.SheetsClickListener mListener) {

  }

  /**
   * These header and gripper setters act on the sheet built in applyStyle.
   */
  public void setHeaderCloseButton(boolean show) {
    uiSelectionMenu.setHeaderCloseButton(show);
  }

  public void setHeaderBackButton(boolean show) {
    uiSelectionMenu.setHeaderBackButton(show);
  }

  public void setSheetGripper(boolean show) {
    uiSelectionMenu.setSheetGripper(show);
  }

  /**
   * A style of 0 is ignored. applyStyle runs again with no AttributeSet, so the fields take values
   * from the style alone, and a version change rebuilds the sheet.
   */
  public void setStyle(@StyleRes int style) {
    if (style != 0) {
      applyStyle(null, style);
    }
  }

  /**
   * A style of 0 is ignored; otherwise the style goes to the current sheet only, and the next
   * rebuild replaces it.
   */
  public void setUiSelectionMenuStyle(@StyleRes int style) {
    if (style != 0) {
      uiSelectionMenu.setStyle(style);
    }
  }

  public void setUiBottomSheetStateListener(com.paypal.uicomponents.UiBottomSheet.SheetStateListener listener) {
    bottomSheetStateListener = listener;
  }


  public void setDropDownErrorMessage(String errorMessage) {
    setErrorMessage(errorMessage);
  }

  public void setDropDownErrorEnable(boolean isError) {
    setErrorEnable(isError);
  }

  public void setDropDownHelperTextColor(int colorRes) {
    setTextInputHelperTextColor(colorRes);
  }

  public void setDropDownErrorDrawableTint(int tintColor) {
    setErrorDrawableTint(tintColor);
  }

  public void setDropDownErrorDrawableImage(int resId) {
    setErrorDrawableImage(resId);
  }

  /**
   * The hint is stored too, because padding and spoken text read hintText2. The padding is then
   * recomputed for it.
   */
  public void setHintTextForDropDown(String hintText) {
    this.hintText2 = hintText;
    setHintText(hintText);
    updateTextPadding();
  }

  public void setDropDownHelperText(String helperText) {
    setTextInputHelperText(helperText);
  }


  public void setDropDownPlaceHolderText(String placeHolderText) {
    setTextInputPlaceHolderText(placeHolderText);
  }

  public void setEndIconColorStateList(ColorStateList colorStateList) {
    setEndIconTintList(colorStateList);
  }

  public void setEndIconDrawableFocused(int res) {
    updateEndIcon(res);
  }

  public void setEndIconDrawableDefault(int res) {
    updateEndIcon(res);
  }

  public void setEndIconDrawableTint(int tint) {
    setEndIconTintList(ColorStateList.valueOf(tint));
  }

  /**
   * A null list is ignored and the earlier list kept. A list is stored so that a sheet rebuilt by
   * setStyle receives it as well.
   */
  public void setItems(List<FlagHolder> selectionItems) {
    if (selectionItems != null) {
      this.selectionItems = selectionItems;
      getMenuList().setItems(this.selectionItems);
    }
  }

  public AutoCompleteTextView getAutoCompleteTextView() {
    return autoCompleteTextView;
  }

  public int getDropDownVersion() {
    return dropDownVersion;
  }
}
