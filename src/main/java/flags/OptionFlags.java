/*
 * Base for integer option sets: each subclass defines validMask. The int constructor runs
 * checkOptions before storing bits; checkOptions rejects bits outside the mask, then calls
 * validate for subclass rules. Equality and hashing use only bits and the exact class.
 */
package flags;

import errors.CodedException;

public abstract class OptionFlags {
  public int bits = 0;

  @Override
  public boolean equals(Object that) {
    return that != null && that.getClass() == getClass() && this.bits == ((OptionFlags)that).bits;
  }
  @Override
  public int hashCode() {
    return this.bits;
  }

  public OptionFlags() {
  }

  public OptionFlags(int options) throws CodedException {
    checkOptions(options);
    this.bits = options;
  }

  public void validate(int options) throws CodedException {
  }

  public final void checkOptions(int options) throws CodedException {
    // Example: with a mask of 0x0F and options 0x13, invalidOptions is 0x10, so the exception
    // names bit 0x10 with code 103.
    int invalidOptions = (~this.validMask()) & options;
    if (invalidOptions != 0) {
      throw new CodedException("The option bit(s) 0x" + Integer.toHexString(invalidOptions) + " are invalid!",
              103);
    }
    // validate against the values
    validate(options);
  }

  public boolean hasBit(int bit) {
    return (bit & this.bits) != 0;
  }

  public abstract int validMask();

  public void setBit(int bit, boolean value) {
    // Sets or clears the given bits directly, without checkOptions; e.g. bits 0x5 with setBit(0x4,
    // false) gives 0x1.
    this.bits = value ? (this.bits | bit) : (this.bits & ~bit);
  }

  @Override
  public String toString() {
    return "0x" + Integer.toHexString(this.bits);
  }
}
