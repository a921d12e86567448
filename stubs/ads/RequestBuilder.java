package ads;

/**
 * Stand-in for the Google Mobile Ads SDK's ad request builder (the SDK is not served). It carries
 * nothing but the number the app builds it with.
 */
public final class RequestBuilder {
    public final int kind;

    public RequestBuilder(int kind) {
        this.kind = kind;
    }
}
