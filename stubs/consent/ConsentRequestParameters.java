package consent;

/**
 * Stand-in for the User Messaging Platform's request parameters (the SDK is not served).
 */
public final class ConsentRequestParameters {
    public boolean tagForUnderAgeOfConsent;
    public Object debugSettings;
    public Object appId;
}
