package d3;

/**
 * Stand-in for the Google Mobile Ads SDK's banner ad listener (the SDK is not served); d is called
 * when the ad has loaded.
 */
public abstract class c_2 {
    public abstract void d();
}
