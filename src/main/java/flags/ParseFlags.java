package flags;

public final class ParseFlags extends OptionFlags {
  public ParseFlags() {
    super();

    // bits 8 and 16 are on by default
    this.setBit(24, true);
  }

  @Override
  public int validMask() {
    return 61;
  }

  public boolean isAutoClose() {
    return this.hasBit(8);
  }
}
