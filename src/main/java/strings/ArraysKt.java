/*
 * Copies a slice of one object array into another after null checks on both arrays.
 */
package strings;

import kotlin.jvm.internal.Intrinsics;

public abstract class ArraysKt {
    public static final void copyInto(int destinationOffset, int startIndex, int endIndex, Object[] source, Object[] destination) {
        Intrinsics.checkNotNullParameter(source, "<this>");
        Intrinsics.checkNotNullParameter(destination, "destination");
        // The count is endIndex minus startIndex; startIndex 2 and endIndex 5 copy elements 2, 3
        // and 4 to destinationOffset onward.
        System.arraycopy(source, startIndex, destination, destinationOffset, endIndex - startIndex);
    }
}
