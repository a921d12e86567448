package d3;

/**
 * Stand-in for the Google Mobile Ads SDK's load error (the SDK is not served).
 */
public final class l_2 extends a_2 {
    public l_2(String message) {
        super(message);
    }
}
