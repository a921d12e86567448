package ads;

/**
 * Stand-in for the Google Mobile Ads SDK's ad load callback (the SDK is not served).
 */
public abstract class AdLoadCallback {
    public abstract void onAdFailedToLoad(LoadAdError error);

    public abstract void onAdLoaded(Object ad);
}
