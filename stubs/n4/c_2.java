package n4;

import android.content.Context;

/**
 * Stand-in for the User Messaging Platform's entry point (the SDK is not served). g returns the one
 * instance, whose l hands out the consent information.
 */
public final class c_2 {
    private static final c_2 instance = new c_2();
    public final q0_2 l = new q0_2();

    public static c_2 g(Context context) {
        return instance;
    }
}
