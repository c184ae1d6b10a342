package app.errors;

/**
 * Stand-in for the XMP toolkit's XMPException (the second iText copy, which may not be used): a
 * checked exception that carries an error code next to its message (103 = bad options).
 */
public class OptionException extends Exception {

    private final int errorCode;

    public OptionException(String message, int errorCode) {
        super(message);
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
