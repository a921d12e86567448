package consent;

import android.content.Context;

/**
 * Stand-in for the User Messaging Platform's entry point (the SDK is not served). getInstance
 * returns the one instance, whose informationHolder hands out the consent information.
 */
public final class ConsentSdk {
    private static final ConsentSdk instance = new ConsentSdk();
    public final ConsentInformationHolder informationHolder = new ConsentInformationHolder();

    public static ConsentSdk getInstance(Context context) {
        return instance;
    }
}
