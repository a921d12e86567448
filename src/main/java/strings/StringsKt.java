/*
 * Finds a substring in a character sequence, optionally ignoring case, and returns the text after
 * the last dot of a string. indexOfString gives the case-sensitive String case to String.indexOf.
 * In every other case it tries each start position in turn, returning the first match or -1.
 */
package strings;

import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.IntProgression;
import kotlin.ranges.IntRange;

public abstract class StringsKt {
    public static final int indexOfString(CharSequence charSequence, String str, int startIndex, boolean ignoreCase) {
        // Only this fast path handles a case-sensitive String, so the String branch below always
        // runs with ignoreCase true.
        if (!ignoreCase && (charSequence instanceof String)) {
            int indexOf = ((String) charSequence).indexOf(str, startIndex);
            return indexOf;
        }
        int length = charSequence.length();
        // Negative starts are clamped to 0; e.g. -3 searches from 0.
        if (startIndex < 0) {
            startIndex = 0;
        }
        if (length > charSequence.length()) {
            length = charSequence.length();
        }
        // Every start position from startIndex through indices.getLast() inclusive is tried in order.
        IntProgression indices = new IntRange(startIndex, length);
        // If startIndex exceeds length, the range is empty, the loops are skipped and the final -1
        // is returned.
        if (!(charSequence instanceof String)) {
            int last = indices.getLast();
            if (startIndex <= last) {
                while (true) {
                    int strLength = str.length();
                    boolean matches = false;
                    if (startIndex >= 0 && str.length() - strLength >= 0) {
                        // Starts too close to the end for the whole needle stay unmatched; e.g. a
                        // length of 5 and a needle of 3 allow starts 0 to 2.
                        if (startIndex <= charSequence.length() - strLength) {
                            // Compare char by char, optionally ignoring case
                            matches = true;
                            for (int offset = 0; offset < strLength; offset++) {
                                char expected = str.charAt(offset);
                                char actual = charSequence.charAt(startIndex + offset);
                                if (expected != actual) {
                                    if (!ignoreCase) {
                                        matches = false;
                                        break;
                                    }
                                    // Characters match if they are equal after upper-casing, or
                                    // after lower-casing the upper-cased forms; e.g. 'a' and 'A'
                                    // match on the first test.
                                    char upperExpected = Character.toUpperCase(expected);
                                    char upperActual = Character.toUpperCase(actual);
                                    if (upperExpected != upperActual && Character.toLowerCase(upperExpected)
                                            != Character.toLowerCase(upperActual)) {
                                        matches = false;
                                        break;
                                    }
                                }
                            }
                        }
                    }
                    if (matches) {
                        return startIndex;
                    }
                    // Reaching the last start without a match ends the search with -1.
                    if (startIndex == last) {
                        return -1;
                    }
                    startIndex++;
                }
            }
        } else {
            int last = indices.getLast();
            if (startIndex <= last) {
                while (true) {
                    String string = (String) charSequence;
                    int strLength = str.length();
                    // regionMatches compares strLength chars from startIndex; an empty needle
                    // matches at once, returning startIndex.
                    if (!ignoreCase ? str.regionMatches(0, string, startIndex, strLength) : str.regionMatches(ignoreCase, 0, string, startIndex, strLength)) {
                        return startIndex;
                    }
                    if (startIndex == last) {
                        return -1;
                    }
                    startIndex++;
                }
            }
        }
        return -1;
    }

    public static String substringAfterLastDot(String str) {
        Intrinsics.checkNotNullParameter(str, "<this>");
        Intrinsics.checkNotNullParameter(str, "missingDelimiterValue");
        // For "", the search starts at -1 and finds nothing, so "" is returned.
        int lastIndexOf = str.lastIndexOf('.', str.length() - 1);
        // With no dot, the whole string is returned unchanged.
        if (lastIndexOf == -1) {
            return str;
        }
        // Takes everything after the dot, e.g. "c" from "a.b.c", or "" when the string ends with a
        // dot.
        String substring = str.substring(lastIndexOf + 1, str.length());
        Intrinsics.checkNotNullExpressionValue(substring, "this as java.lang.String\u2026ing(startIndex, endIndex)");
        return substring;
    }
}
