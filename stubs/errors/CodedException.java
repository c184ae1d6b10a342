package errors;

/**
 * Stand-in for the XMP toolkit's XMPException (iText's copy, which may not be used): a checked
 * exception that carries an error code next to its message (103 = bad options). Both option-set
 * families (flags.OptionFlags and app.options.BaseOptions) throw it.
 */
public class CodedException extends Exception {

    private final int errorCode;

    public CodedException(String message, int errorCode) {
        super(message);
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
