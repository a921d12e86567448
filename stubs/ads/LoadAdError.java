package ads;

/**
 * Stand-in for the Google Mobile Ads SDK's load error (the SDK is not served).
 */
public final class LoadAdError extends AdError {
    public LoadAdError(String message) {
        super(message);
    }
}
