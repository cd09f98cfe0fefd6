/*
 * Keeps a Material button's text underlined by wrapping it in a full-length UnderlineSpan at
 * construction and by registering UnderlinedButtonTextWatcher on itself.
 */
package com.ixdabex.honeyandroid.ui.components

import android.content.Context
import android.text.SpannableString
import android.text.style.UnderlineSpan
import android.util.AttributeSet
import com.google.android.material.button.MaterialButton
import app.ui.avatar.UnderlinedButtonTextWatcher

class UnderlinedButton(context: Context, attrs: AttributeSet?) :
    MaterialButton(context, attrs, 0) {

  init {
    addTextChangedListener(UnderlinedButtonTextWatcher(this))
    underlineText()
  }

  var applyingUnderline = false

  fun underlineText() {
    // Assigning text notifies text listeners, so this flag makes any nested call return at once.
    if (applyingUnderline) return
    applyingUnderline = true
    val spannableString = SpannableString(text)
    spannableString.setSpan(UnderlineSpan(), 0, spannableString.length, 0)
    text = spannableString
    applyingUnderline = false
  }
}
