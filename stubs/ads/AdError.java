package ads;

/**
 * Stand-in for the Google Mobile Ads SDK's ad error (the SDK is not served).
 */
public class AdError {
    public final String message;

    public AdError(String message) {
        this.message = message;
    }
}
