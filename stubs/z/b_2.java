package z;

/**
 * Stand-in for the Google Mobile Ads SDK's full-screen content callback (the SDK is not served): e
 * dismissed, f failed to show, g shown.
 */
public abstract class b_2 {
    public abstract void e();

    public abstract void f(d3.a_2 adError);

    public abstract void g();
}
