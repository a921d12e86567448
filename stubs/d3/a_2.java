package d3;

/**
 * Stand-in for the Google Mobile Ads SDK's ad error (the SDK is not served); c is its message.
 */
public class a_2 {
    public final String c;

    public a_2(String message) {
        this.c = message;
    }
}
