/*
 * Option flags allowed only the bits in validMask; the int constructor rejects any others with
 * CodedException.
 */
package flags;

import errors.CodedException;

public final class ValueFlags extends OptionFlags {
  public ValueFlags() {
    super();
  }
  public ValueFlags(int options) throws CodedException {
    super(options);
  }
  @Override
  public int validMask() {
    return 7680;
  }
}
