/*
 * Writer settings: option bits are queried by isEscaped, hasBom and encodingName, while plain
 * fields hold wrap width, newline, indent and emit mode, which setWrapWidth and clone carry along.
 */
package flags;

import errors.CodedException;

public final class WriterOptions extends OptionFlags {
  public int wrapWidth = 2048;
  public String newline = "\n";
  public String indent = "  ";
  public int emitMode = 0;

  public WriterOptions() {
    super();
  }
  public WriterOptions(int options) throws CodedException {
    super(options);
  }

  @Override
  public Object clone() {
    try {
      // Copying goes through the checking constructor, so if bits fail checkOptions,
      // CodedException is caught and clone returns null.
      WriterOptions result = new WriterOptions(this.bits);
      result.emitMode = this.emitMode;
      result.indent = this.indent;
      result.newline = this.newline;
      result.wrapWidth = this.wrapWidth;

      return result;
    } catch (CodedException e) {
      return null;
    }
  }

  @Override
  public int validMask() {
    // 13171 is 0x3373, the low two bits being the encoding.
    return 13171;
  }

  public boolean isEscaped() {
    return this.hasBit(256);
  }

  public WriterOptions setWrapWidth(int wrapWidth) {
    this.wrapWidth = wrapWidth;
    return this;
  }

  public boolean hasBom() {
    return this.hasBit(16);
  }

  public String encodingName() {
    // Only the low two bits count: 2 gives UTF-16BE, 3 gives UTF-16LE, and 0 or 1 give UTF-8.
    final boolean isUtf16Be = (this.bits & 3) == 2;
    final boolean isUtf16Le = (this.bits & 3) == 3;
    return isUtf16Be ? "UTF-16BE" : isUtf16Le ? "UTF-16LE" : "UTF-8";
  }
}
