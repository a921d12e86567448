package d3;

/**
 * Stand-in for the Google Mobile Ads SDK's version number (the SDK is not served); it prints as
 * major.minor.micro.
 */
public final class t_2 {
    public final int major, minor, micro;

    public t_2(int major, int minor, int micro) {
        this.major = major;
        this.minor = minor;
        this.micro = micro;
    }

    @Override
    public String toString() {
        return major + "." + minor + "." + micro;
    }
}
