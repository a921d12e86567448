package ads;

/**
 * Stand-in for the Google Mobile Ads SDK's ad request (the SDK is not served). Field a is the
 * builder it was made from, which the app-open load path hands on.
 */
public final class LoadRequest {
    public final RequestBuilder a;

    public LoadRequest(RequestBuilder builder) {
        this.a = builder;
    }
}
