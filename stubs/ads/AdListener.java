package ads;

/**
 * Stand-in for the Google Mobile Ads SDK's banner ad listener (the SDK is not served).
 */
public abstract class AdListener {
    /**
     * Abstract here, unlike the SDK's AdListener, whose callbacks all have empty bodies.
     */
    public abstract void onAdLoaded();
}
