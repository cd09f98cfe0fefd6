package format;

/** Turns a chart/slider value into its label. */
public interface ValueFormatter {
    String formatValue(float value);
}
