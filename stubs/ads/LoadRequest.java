package ads;

/**
 * Stand-in for the Google Mobile Ads SDK's ad request (the SDK is not served). It holds the builder
 * it was made from, which the app-open load path hands on.
 */
public final class LoadRequest {
    public final RequestBuilder builder;

    public LoadRequest(RequestBuilder builder) {
        this.builder = builder;
    }
}
