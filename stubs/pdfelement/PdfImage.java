package pdfelement;

import com.lowagie.text.Image;

import java.io.IOException;

import imagedata.ImageData;
import pdflayout.PropertyContainer;
import pdfproperty.Property;

/**
 * Stand-in for iText 7's layout Image (iText may not be used): an image with its scaling and
 * position properties, turned into an OpenPDF {@link Image} when the document is written.
 */
public class PdfImage extends PropertyContainer {

    public final ImageData imageObject;

    public PdfImage(ImageData imageObject) {
        this.imageObject = imageObject;
    }

    public Image toImage() throws IOException {
        Image image = Image.getInstance(imageObject.getData());
        // WIDTH is never read here, so only the scaling properties size the image, whereas iText's
        // layout Image also honours a set width.
        image.scaleAbsolute(image.getWidth() * floatProperty(Property.HORIZONTAL_SCALING, 1f),
                image.getHeight() * floatProperty(Property.VERTICAL_SCALING, 1f));
        if (Integer.valueOf(Property.FIXED).equals(getOwnProperty(Property.POSITION))) {
            image.setAbsolutePosition(floatProperty(Property.LEFT, 0f), floatProperty(Property.BOTTOM, 0f));
        }
        return image;
    }
}
