package strings;

/**
 * Base of StringsKt; it holds no members of its own.
 */
public abstract class StringsBase {
}
