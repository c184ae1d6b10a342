/*
 * Tests the option-set classes. Construction and merge reject invalid bits with CodedException
 * code 103, and a refused merge leaves the bits unchanged. Equality needs the same class and the
 * same bits. Cloning copies extra fields such as wrapWidth, indent and level, and WriterOptions
 * derives its encoding name from its bits.
 */
package flags;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import app.options.FieldOptions;
import app.options.NumberOptions;
import app.options.PrintOptions;
import app.options.StructOptions;
import errors.CodedException;

import org.junit.Test;

public class OptionSetsTest {

    @Test
    public void typeFlagsRejectBitsOutsideTheMaskAndBadCombinationsWithCode103() throws Exception {
        // The message shows the refused bits in hex.
        CodedException outside = assertThrows(CodedException.class, () -> new TypeFlags(0x1));
        assertEquals("The option bit(s) 0x1 are invalid!", outside.getMessage());
        assertEquals(103, outside.getErrorCode());
        assertThrows(CodedException.class, () -> new TypeFlags(0x102));

        TypeFlags flags = new TypeFlags(0x100);
        // Merging ORs the bits: 0x100 | 0x10 = 0x110, and toString prints that value in hex.
        flags.merge(new TypeFlags(0x10));
        assertEquals("0x110", flags.toString());
        CodedException both = assertThrows(CodedException.class, () -> flags.merge(new TypeFlags(0x200)));
        assertEquals("IsStruct and IsArray options are mutually exclusive", both.getMessage());
        // The refused merge left the bits exactly as they were before it.
        assertEquals(0x110, flags.bits);
        assertTrue(new TypeFlags(0x1840).isPacked());
        assertTrue(new ParseFlags().isAutoClose());
    }

    @Test
    public void writerOptionsNameTheEncodingAndCloneOnlyValidBits() throws Exception {
        WriterOptions options = new WriterOptions(0x10).setWrapWidth(100);
        options.indent = "\t";
        WriterOptions copy = (WriterOptions) options.clone();
        // The clone equals the original and also carries the wrapWidth and indent set on it.
        assertEquals(options, copy);
        assertEquals(100, copy.wrapWidth);
        assertEquals("\t", copy.indent);

        // Bit 2 alone names UTF-16BE; adding bit 1 turns the name into UTF-16LE, and a clone keeps
        // it.
        options.setBit(2, true);
        assertEquals("UTF-16BE", options.encodingName());
        options.setBit(1, true);
        assertEquals("UTF-16LE", options.encodingName());
        assertEquals("UTF-16LE", ((WriterOptions) options.clone()).encodingName());
    }

    @Test
    public void optionSetsEqualOnlySetsOfTheSameKindAndBits() throws Exception {
        assertEquals(new TypeFlags(0x10), new TypeFlags(0x10));
        assertFalse(new TypeFlags(0x10).equals(null));
        assertFalse(new TypeFlags(0x10).equals("0x10"));
        // Equal bits in a different option class do not make the sets equal.
        assertFalse(new TypeFlags(0x10).equals(new WriterOptions(0x10)));
        assertEquals(new StructOptions(0x200), new StructOptions(0x200));
        assertFalse(new StructOptions(0x200).equals(null));
        assertFalse(new StructOptions(0x200).equals(new FieldOptions(0x200)));
    }

    @Test
    public void structOptionsCheckBitsAndMergeOnlyValidUnions() throws Exception {
        CodedException outside = assertThrows(CodedException.class, () -> new StructOptions(0x4));
        assertEquals("The option bit(s) 0x4 are invalid!", outside.getMessage());
        assertEquals(103, outside.getErrorCode());
        // A value bit combined with 0x200 is refused with its own message, apart from the mask
        // check.
        CodedException value = assertThrows(CodedException.class, () -> new StructOptions(0x202));
        assertEquals("Structs and arrays can't have \"value\" options", value.getMessage());

        StructOptions options = new StructOptions(0x100);
        assertThrows(CodedException.class, () -> options.merge(new StructOptions(0x200)));
        assertEquals(0x100, options.bits);
        // The 0x100 | 0x40 union is accepted, and both queries report true for the result.
        options.merge(new StructOptions(0x40));
        assertTrue(options.isReference() && options.isStructOrArray());

        PrintOptions print = new PrintOptions(0x110);
        print.level = 3;
        assertEquals(3, ((PrintOptions) print.clone()).level);
        // After bit 2 is set through setFlag, clone returns null instead of a copy.
        print.setFlag(2, true);
        assertNull(print.clone());
        // A default NumberOptions reports compact.
        assertTrue(new NumberOptions().isCompact());
    }
}
