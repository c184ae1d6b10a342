/*
 * Type option flags: the query methods test single bits, and isContainer tests the struct and
 * array bits together. validate runs from checkOptions after the mask check; it keeps struct and
 * array exclusive and forbids the value bit with either.
 */
package flags;

import errors.CodedException;

public final class TypeFlags extends OptionFlags {
  public TypeFlags() {
    super();
  }

  public TypeFlags(int options) throws CodedException {
    super(options);
  }

  public boolean isStruct() {
    return this.hasBit(256);
  }

  public boolean isValue() {
    return this.hasBit(2);
  }

  public boolean isArray() {
    return this.hasBit(512);
  }

  public boolean isSigned() {
    return this.hasBit(64);
  }

  public boolean isPacked() {
    return this.hasBit(4096);
  }

  public boolean isAligned() {
    return this.hasBit(2048);
  }

  public boolean isNullable() {
    return this.hasBit(Integer.MIN_VALUE);
  }

  public boolean isContainer() {
    // 0x300 is the struct bit 256 plus the array bit 512, so this is true if either is set.
    return (this.bits & 0x300) > 0;
  }

  public void merge(TypeFlags other) throws CodedException {
    if (other != null) {
      // The union is checked before it is stored, so a failing merge leaves bits unchanged; a null
      // argument is ignored.
      this.checkOptions(this.bits | other.bits);
      this.bits |= other.bits;
    }
  }

  @Override
  public void validate(int options) throws CodedException {
    if ((options & 0x100) > 0 &&
        (options & 0x200) > 0) {
      throw new CodedException("IsStruct and IsArray options are mutually exclusive",
              103);
    } else if ((options & 2) > 0 &&
               (options & 0x300) > 0) {
      throw new CodedException("Structs and arrays can't have \"value\" options",
              103);
    }
  }

  @Override
  public int validMask() {
    return -1073733646;
  }
}
