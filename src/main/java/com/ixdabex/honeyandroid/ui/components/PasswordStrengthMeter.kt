/*
 * Shows a three-icon strength bar whose icons are tinted from the left by a PasswordStrength
 * level. The first level comes from a styleable attribute read in init. Callers later pass three
 * password checks to updateStrength, which counts them and reuses the same tinting.
 */
package com.ixdabex.honeyandroid.ui.components

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.appcompat.content.res.AppCompatResources
import com.ixdabex.honeyandroid.R
import app.databinding.IconTripleBindingBase as PasswordStrengthMeterBinding
import app.ui.avatar.PasswordStrength

class PasswordStrengthMeter(context: Context, attrs: AttributeSet?) :
    LinearLayout(context, attrs, 0) {

  val binding =
      PasswordStrengthMeterBinding.inflate(
          LayoutInflater.from(context),
          this,
          true,
      )

  init {
    val attrArray: TypedArray =
        context.theme.obtainStyledAttributes(attrs, R.styleable.PasswordStrengthMeter, 0, 0)
    val passwordStrength =
        attrArray.run {
          try {
            // getInteger(0, 0) reads the first attribute in the styleable and defaults to 0, which
            // selects the first declared PasswordStrength; an index outside values() throws here.
            val passwordStrengthIndex = getInteger(0, 0)
            PasswordStrength.values()[passwordStrengthIndex]
          } finally {
            // recycle runs in finally so the TypedArray is released even when the index lookup
            // throws.
            recycle()
          }
        }

    setPasswordStrength(passwordStrength)
    orientation = HORIZONTAL
    gravity = Gravity.CENTER_VERTICAL
  }

  /**
   * Each level paints a fixed number of icons from the left in one colour and leaves the rest
   * grey300; STRONG colours all three.
   */
  private fun setPasswordStrength(passwordStrength: PasswordStrength) {
    when (passwordStrength) {
      PasswordStrength.EMPTY -> {
        binding.first.imageTintList = AppCompatResources.getColorStateList(context, R.color.grey300)
        binding.second.imageTintList = AppCompatResources.getColorStateList(context, R.color.grey300)
        binding.third.imageTintList = AppCompatResources.getColorStateList(context, R.color.grey300)
      }
      PasswordStrength.WEAK -> {
        binding.first.imageTintList = AppCompatResources.getColorStateList(context, R.color.red500)
        binding.second.imageTintList = AppCompatResources.getColorStateList(context, R.color.grey300)
        binding.third.imageTintList = AppCompatResources.getColorStateList(context, R.color.grey300)
      }
      PasswordStrength.FAIR -> {
        binding.first.imageTintList = AppCompatResources.getColorStateList(context, R.color.gold500)
        binding.second.imageTintList = AppCompatResources.getColorStateList(context, R.color.gold500)
        binding.third.imageTintList = AppCompatResources.getColorStateList(context, R.color.grey300)
      }
      PasswordStrength.STRONG -> {
        binding.first.imageTintList = AppCompatResources.getColorStateList(context, R.color.green500)
        binding.second.imageTintList = AppCompatResources.getColorStateList(context, R.color.green500)
        binding.third.imageTintList = AppCompatResources.getColorStateList(context, R.color.green500)
      }
    }
  }

  fun updateStrength(hasLetter: Boolean, hasNumber: Boolean, hasEightCharacters: Boolean) {
    // The level is the count of true checks: hasLetter true, hasNumber false and
    // hasEightCharacters true gives 2, which maps to FAIR. With three inputs the count is always 0
    // to 3.
    setPasswordStrength(
        mutableListOf(hasLetter, hasNumber, hasEightCharacters).filter { it == true }.size.run {
          when (this) {
            0 -> PasswordStrength.EMPTY
            1 -> PasswordStrength.WEAK
            2 -> PasswordStrength.FAIR
            3 -> PasswordStrength.STRONG
            else -> PasswordStrength.EMPTY
          }
        },
    )
  }
}
