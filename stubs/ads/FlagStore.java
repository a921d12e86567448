package ads;

import com.google.android.gms.internal.ads.Flag;

/**
 * Stand-in for the Google Mobile Ads SDK's flag store (the SDK is not served):
 * instance.flags.get(flag) reads a flag's value.
 */
public final class FlagStore {
    public static final FlagStore instance = new FlagStore();
    public final Flags flags = new Flags();

    public static final class Flags {
        public Object get(Flag flag) {
            return flag.get();
        }
    }
}
