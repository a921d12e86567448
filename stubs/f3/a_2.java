package f3;

/**
 * Stand-in for the Google Mobile Ads SDK's ad load callback (the SDK is not served): b gets a load
 * error, c the loaded ad.
 */
public abstract class a_2 {
    public final int kind;

    public a_2(int kind) {
        this.kind = kind;
    }

    public abstract void b(d3.l_2 error);

    public abstract void c(Object ad);
}
