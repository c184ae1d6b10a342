/*
 * Abstract token; CharToken holds one char.
 */
package tokens;

/**
 * Stand-in for a tokenizer's token type (its library is not known): the one kind the helpers make,
 * a single literal character.
 */
public abstract class Token {

    /** A literal character. */
    public static final class CharToken extends Token {

        public final char value;

        public CharToken(char value) {
            this.value = value;
        }
    }
}
