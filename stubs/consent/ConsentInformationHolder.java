package consent;

/**
 * Stand-in for the User Messaging Platform's holder of the consent information (the SDK is not
 * served); get returns the one consent information.
 */
public final class ConsentInformationHolder {
    public final ConsentInformation consentInformation = new ConsentInformation();

    public final ConsentInformation get() {
        return consentInformation;
    }
}
