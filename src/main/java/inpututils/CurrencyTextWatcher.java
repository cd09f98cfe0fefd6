/*
 * Rewrites the field's text after each change. In currency mode it keeps only the digits, caps how
 * many there are and formats them as minor units of the currency; otherwise it only truncates. The
 * public fields are read on each change, so they can be altered between edits.
 */
package inpututils;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Currency;
import java.util.Locale;

/**
 * Keeps an input within maxLength characters (-1: no limit) and, with currencyEnabled, shows the
 * digits typed as an amount in the currency, formatted for the locale ("1234" gives "$12.34").
 */
public class CurrencyTextWatcher implements TextWatcher {

    /** Told of nothing by default; a UiTextInputLayout sets an empty one. */
    public interface Listener {
    }

    public final EditText editText;
    public Locale locale;
    public Currency currency;
    public boolean currencyEnabled;
    public int maxLength;
    public Listener listener;
    private boolean editing;

    public CurrencyTextWatcher(EditText editText, Locale locale, Currency currency, boolean currencyEnabled, int maxLength) {
        this.editText = editText;
        this.locale = locale;
        this.currency = currency;
        this.currencyEnabled = currencyEnabled;
        this.maxLength = maxLength;
    }

    public DecimalFormat getCurrencyFormatter() {
        // Without a locale the device default is used; a currency that is set overrides the
        // locale's own currency.
        DecimalFormat format = (DecimalFormat) NumberFormat.getCurrencyInstance(locale != null ? locale : Locale.getDefault());
        if (currency != null) {
            format.setCurrency(currency);
        }
        return format;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // s.replace below fires this callback again, and the flag turns that nested call into a
        // no-op.
        if (editing) {
            return;
        }
        editing = true;
        String text = s.toString();
        if (currencyEnabled) {
            // Strips every non-digit, including separators and symbols from an earlier pass, so a
            // formatted value reparses to the same digits.
            String digits = text.replaceAll("\\D", "");
            if (maxLength > -1 && digits.length() > maxLength) {
                digits = digits.substring(0, maxLength);
            }
            DecimalFormat format = getCurrencyFormatter();
            // Fraction digits come from the currency, e.g. 2 for USD, so "1234" becomes 12.34; a
            // negative default is clamped to 0.
            int fraction = format.getCurrency() != null ? Math.max(format.getCurrency().getDefaultFractionDigits(), 0) : 2;
            // An empty digit string clears the field instead of showing a zero amount.
            text = digits.isEmpty() ? "" : format.format(new BigDecimal(digits).movePointLeft(fraction));
        } else if (maxLength > -1 && text.length() > maxLength) {
            text = text.substring(0, maxLength);
        }
        // Replacing only when the text differs avoids an extra edit; the cursor then moves to the
        // end of the new text.
        if (!text.equals(s.toString())) {
            s.replace(0, s.length(), text);
            editText.setSelection(s.length());
        }
        editing = false;
    }
}
