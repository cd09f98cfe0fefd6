/*
 * Writes a fixed value in a fixed number of bits as a segment chained onto a tail.
 */
package bits;

import bitio.BitWriter;

public final class FixedBits extends Segment {
    public final short value;
    public final short width;

    public FixedBits(Segment tail, int value, int width) {
        super(tail);
        this.value = (short) value;
        this.width = (short) width;
    }

    @Override
    public final void writeTo(BitWriter writer, byte[] buffer) {
        writer.writeBits(this.value, this.width);
    }

    @Override
    public final String toString() {
        // Setting bit width keeps leading zeros, and substring(1) removes it again; for example,
        // value 3 at width 4 gives 10011, which prints as <0011>.
        int mask = ((1 << this.width) - 1) | (1 << this.width);
        int value = this.value | (1 << this.width);

        return "<" + Integer.toBinaryString(value & mask).substring(1) + ">";
    }
}
