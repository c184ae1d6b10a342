package exceptions;

import java.io.IOException;

/**
 * Stand-in for iText's io exception (which may not be used): a box of an image file has a size
 * the reader cannot handle.
 */
public class BoxSizeException extends IOException {

    public BoxSizeException(String message) {
        super(message);
    }
}
