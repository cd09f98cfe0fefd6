/*
 * Writes a run of bytes taken from a shared buffer, starting at start, behind a length header
 * whose layout depends on the run length. A zero-length run writes nothing, header included.
 */
package bits;

import bitio.BitWriter;

public final class ByteRun extends Segment {
    public final short start;
    public final short length;

    public ByteRun(Segment tail, int start, int length) {
        super(tail);
        this.start = (short) start;
        this.length = (short) length;
    }

    @Override
    public final void writeTo(BitWriter writer, byte[] buffer) {
        int last = this.length;
        for (int i = 0; i - last < 0; ++i) {
            // A header comes before the first byte; runs of up to 62 bytes get a second one at byte 31.
            if (i == 0 || i == 31 && last <= 62) {
                writer.writeBits(31, 5);
                if (last <= 62) {
                    writer.writeBits(i == 0 ? Math.min(last, 31) : last - 31, 5);
                } else {
                    // Runs longer than 62 bytes get one header holding length minus 31 in 16 bits;
                    // for example, 100 bytes write 31 then 69.
                    writer.writeBits(last - 31, 16);
                }
            }
            writer.writeBits(buffer[this.start + i], 8);
        }
    }

    @Override
    public final String toString() {
        // Prints the inclusive index range; for example, start 4 and length 3 prints <4::6>.
        return "<" + this.start + "::" + (this.start + this.length - 1) + ">";
    }
}
