package s5;

/**
 * Stand-in for the User Messaging Platform's request parameters (the SDK is not served): a, the
 * under-age tag; b and c, debug settings and app id.
 */
public final class b_2 {
    public boolean a;
    public Object b;
    public Object c;
}
