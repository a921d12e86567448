package ads;

/**
 * Stand-in for the Google Mobile Ads SDK's version number (the SDK is not served); it prints as
 * major.minor.micro.
 */
public final class VersionInfo {
    public final int major, minor, micro;

    public VersionInfo(int major, int minor, int micro) {
        this.major = major;
        this.minor = minor;
        this.micro = micro;
    }

    @Override
    public String toString() {
        return major + "." + minor + "." + micro;
    }
}
