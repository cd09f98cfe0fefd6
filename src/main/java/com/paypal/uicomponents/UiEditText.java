/*
 * An edit field that can format its input against a mask. afterTextChanged strips the placeholders
 * and literals it added last time, then walks the mask: it checks typed characters against slot
 * rules, fills empty slots with the placeholder character, inserts literals, and trims the
 * overflow. Added characters are tagged with PlaceholderSpan and LiteralSpan so the next pass can
 * remove them. When the mask contains '^', those display positions are shown as obscureChar
 * through ObscuredTransformationMethod. The input type is then switched to numeric, text or none
 * according to the mask's slots.
 */
package com.paypal.uicomponents;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Selection;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.PasswordTransformationMethod;
import android.text.method.TransformationMethod;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import androidx.annotation.Nullable;

import com.google.android.material.textfield.TextInputEditText;
import com.ixdabex.honeyandroid.R;


import java.util.ArrayList;
import java.util.Objects;

public class UiEditText extends TextInputEditText implements TextWatcher {

  public boolean hasMask = false;
  public String mask;
  /**
   * Always exactly one character; setPlaceholder falls back to a space for null or empty input.
   */
  public String placeholder = " ";
  /**
   * Static, so setObscuredReplacementSymbol changes the symbol for every instance.
   */
  public static char obscureChar = '*';
  /**
   * Set while afterTextChanged edits the text, so that the nested calls its edits cause return
   * early.
   */
  public boolean isFormatting = false; // Flag to prevent recursive calls
  public TransformationMethod originalTransformation;
  /**
   * Display indexes of '^' slots, read by ObscuredCharSequence.
   */
  public final ArrayList<Integer> maskPositions = new ArrayList<>();


  /**
   * The text seen by the previous afterTextChanged call, used to skip repeat calls on the same
   * text.
   */
  public String lastText = "";

  public UiEditText(Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
    final TypedArray a = getContext()
        .obtainStyledAttributes(attrs, R.styleable.UiEditText, R.style.UiEditText, R.style.UiEditText);

    TypedValue fontSizeValue = new TypedValue();
    // The theme's medium font size in pixels when it resolves to a dimension, and otherwise the
    // current text size.
    int defaultFontSize = getContext().getTheme().resolveAttribute(R.attr.ui_font_size_md, fontSizeValue, true)
        && fontSizeValue.type == TypedValue.TYPE_DIMENSION
        ? TypedValue.complexToDimensionPixelSize(fontSizeValue.data, getResources().getDisplayMetrics())
        : (int) getTextSize();
    int fontSize = a.getDimensionPixelSize(2, defaultFontSize);

    // Set the inputType based on XML
    setInputType(a.getInt(0, InputType.TYPE_CLASS_TEXT));
    setTextSize(TypedValue.COMPLEX_UNIT_PX, fontSize);

    originalTransformation = getTransformationMethod();

    // A null mask attribute leaves hasMask false, and then the watcher never formats.
    setMask(a.getString(3));

    setPlaceholder(a.getString(4));

    // Add the text watcher
    addTextChangedListener(this);

    a.recycle();
  }

  /**
   * A null mask is ignored, leaving any earlier mask in place. maskPositions holds indexes of the
   * displayed text, where escape backslashes of the mask take no position.
   */
  public void setMask(String mask) {
    if (mask != null) {
      this.mask = mask;
      this.hasMask = true;

      // Check if the mask contains the obscured character '^'
      if (mask.contains(String.valueOf('^'))) {
        // Example: the mask "\-^0" has its backslash skipped, '-' at display index 0 and '^' at
        // index 1, so maskPositions becomes [1].
        maskPositions.clear();
        int displayIndex = 0;
        boolean escaped = false;
        for (int i = 0; i < mask.length(); i++) {
          char ch = mask.charAt(i);
          if (ch == '\\' && !escaped) {
            escaped = true;
            continue;
          }
          escaped = false;
          if (ch == '^') {
            maskPositions.add(displayIndex);
          }
          displayIndex++;
        }
        setTransformationMethod(new ObscuredTransformationMethod());
      } else {
        // A mask without '^' restores the transformation captured in the constructor.
        setTransformationMethod(originalTransformation);
      }

      if (hasMask) {
        // Re-register the text watcher
        removeTextChangedListener(this);
        addTextChangedListener(this);
      }
    }
  }

  public String getMask() {
    return mask;
  }

  public char getPlaceholder() {
    return placeholder.charAt(0);
  }

  public void setPlaceholder(String placeholder) {
    if (placeholder != null && placeholder.length() > 0) {
      this.placeholder = String.valueOf(placeholder.charAt(0));
    } else {
      this.placeholder = " ";
    }
  }

  public void setObscuredReplacementSymbol(char symbol) {
    obscureChar = symbol;
  }

  public void setOnTextChangeListener(TextChangeListener listener) {
  }

  @Override
  public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
  }

  @Override
  public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
  }

  public void setEditTextInputType(int inputType) {
    super.setInputType(inputType);
  }

  @Override
  public void afterTextChanged(Editable s) {
    String currentText = Objects.requireNonNull(getText()).toString();

    if (TextUtils.isEmpty(currentText)) {
      removeTextChangedListener(this);
      // Setting the text while the watcher is removed keeps this call from running again for its
      // own edit.
      setText("");
      addTextChangedListener(this);
      return;
    }

    if (currentText.equals(lastText)) {
      return;
    }
    lastText = currentText;

    // Early return if mask isn't enabled or already formatting
    if (!hasMask || isFormatting || TextUtils.isEmpty(mask)) return;
    isFormatting = true;

    // Find the placeholder and literal characters inserted by the previous formatting
    PlaceholderSpan[] placeholderSpans = s.getSpans(0, s.length(), PlaceholderSpan.class);
    LiteralSpan[] literalSpans = s.getSpans(0, s.length(), LiteralSpan.class);

    // Remove them so only the typed characters remain
    for (PlaceholderSpan span : placeholderSpans) {
      s.delete(s.getSpanStart(span), s.getSpanEnd(span));
    }
    for (LiteralSpan span : literalSpans) {
      s.delete(s.getSpanStart(span), s.getSpanEnd(span));
    }

    // Preserve and apply selection
    InputFilter[] originalFilters = s.getFilters();
    // Filters are cleared so the inserted placeholders and literals are not filtered out. The
    // selection span keeps track of the cursor through the edits.
    s.setFilters(new InputFilter[0]);
    Object selectionMarker = new Object();
    s.setSpan(selectionMarker, Selection.getSelectionStart(s),
        Selection.getSelectionEnd(s), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

    int position = 0;   // Current position in string
    int filledCount = 0;        // Number of input slots of the mask
    int maskLength = 0; // Total length of the formatted text, including placeholders and literals
    boolean hasHashMark = false;
    boolean isEscaped = false;

    // Example for mask "00/00": "1234" becomes "12/34". "1" becomes "1 /" followed by two
    // placeholders, five characters in all. In "a1" the 'a' is deleted, and the first '0' slot
    // then takes '1'.
    for (int i = 0; i < mask.length(); i++) {
      char maskChar = mask.charAt(i);

      if ((maskChar == '*' || maskChar == '?' || maskChar == 'A' || maskChar == '0' || maskChar == '^') && !isEscaped) {
        hasHashMark = hasHashMark || maskChar != '0';  // Only '0' slots keep the input numeric
        if (position >= s.length()) {
          s.insert(position, placeholder);
          PlaceholderSpan span = new PlaceholderSpan();
          s.setSpan(span, position, position + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
          filledCount++;
          maskLength++;
          position++;
        } else {
          char c = s.charAt(position);
          boolean allowed = (maskChar == '?') ||
              (maskChar == 'A' && Character.isLetter(c)) ||
              (maskChar == '0' && Character.isDigit(c)) ||
              (maskChar == '*' && (Character.isDigit(c) || Character.isLetter(c))) ||
              (maskChar == '^' && Character.isDigit(c));
          if (allowed) {
            position++;
            filledCount++;
            maskLength++;
          } else {
            s.delete(position, position + 1);
            // Check the same mask character against the next input character
            i--;
          }
        }
      } else if (maskChar == '\\' && !isEscaped) {
        isEscaped = true;
      } else {
        s.insert(position, String.valueOf(maskChar));
        LiteralSpan span = new LiteralSpan();
        s.setSpan(span, position, position + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        position++;
        maskLength++;
        isEscaped = false;
      }
    }

    // Trim extra characters
    while (s.length() > maskLength) {
      s.delete(s.length() - 1, s.length());
    }

    // Restore selection and filters
    Selection.setSelection(s, s.getSpanStart(selectionMarker), s.getSpanEnd(selectionMarker));
    s.removeSpan(selectionMarker);
    s.setFilters(originalFilters);

    // Update input type only if needed
    int newInputType = (filledCount > 0) ?
        (hasHashMark ? InputType.TYPE_CLASS_TEXT :
            InputType.TYPE_CLASS_NUMBER)
        : InputType.TYPE_NULL;
    if (getInputType() != newInputType) {
      setInputType(newInputType);
    }

    isFormatting = false;
  }

  @Override
  public void onSelectionChanged(int selStart, int selEnd) {
    CharSequence text = getText();
    if (text != null && hasMask && !mask.contains("/") && selStart == text.toString().trim().length()) {
      text.toString().trim().length();
    }
    super.onSelectionChanged(selStart, selEnd);
  }

  /**
   * Marker spans, only looked up by class. One tags an inserted placeholder, the other an inserted
   * literal.
   */
  public static final class PlaceholderSpan {

  }

  public static final class LiteralSpan {

  }

  /**
   * Installed by setMask when the mask has '^'. It wraps the text so that the marked positions
   * show obscureChar.
   */
  public final class ObscuredTransformationMethod extends PasswordTransformationMethod {

    @Override
    public CharSequence getTransformation(CharSequence source, View view) {
      return new ObscuredCharSequence(source);
    }

    public final class ObscuredCharSequence implements CharSequence {

      public final CharSequence source;

      public ObscuredCharSequence(CharSequence source) {
        this.source = source;
      }

      @Override
      public char charAt(int index) {
        // An index listed in maskPositions reads as obscureChar; when the list is not empty, any
        // other index reads as the source character.
        char obscuredChar = 0;
        for (int position : maskPositions) {
          if (index == position) {
            obscuredChar = obscureChar;
            break;
          } else {
            obscuredChar = source.charAt(index);
          }
        }
        return obscuredChar;
      }

      @Override
      public int length() {
        return source.length();
      }

      @Override
      public CharSequence subSequence(int start, int end) {
        // Sub-sequences come from the source, so they are not obscured.
        return source.subSequence(start, end);
      }
    }
  }

  public interface TextChangeListener {
  }
}
