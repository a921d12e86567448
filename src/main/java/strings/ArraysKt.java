package strings;

import i4.g_2;

import i5.e_2;

public abstract class ArraysKt extends g_2 {
    public static final void copyInto(int destinationOffset, int startIndex, int endIndex, Object[] source, Object[] destination) {
        e_2.f(source, "<this>");
        e_2.f(destination, "destination");
        // The count is endIndex minus startIndex, so start 2 and end 5 copy three items from
        // destinationOffset on.
        System.arraycopy(source, startIndex, destination, destinationOffset, endIndex - startIndex);
    }
}
