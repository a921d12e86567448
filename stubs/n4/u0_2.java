package n4;

/**
 * Stand-in for the User Messaging Platform's consent information (the SDK is not served). b is the
 * request state the update task fills, c the lock over d, which marks an update as asked for; a
 * says whether ads may be requested, true once an update has succeeded.
 */
public final class u0_2 {
    public final v1.l_2 b = new v1.l_2();
    public final Object c = new Object();
    public boolean d;

    public final boolean a() {
        return b.updated;
    }
}
