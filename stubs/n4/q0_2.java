package n4;

/**
 * Stand-in for the User Messaging Platform's holder of the consent information (the SDK is not
 * served); a_5 returns the one consent information.
 */
public final class q0_2 {
    public final u0_2 consentInformation = new u0_2();

    public final u0_2 a_5() {
        return consentInformation;
    }
}
