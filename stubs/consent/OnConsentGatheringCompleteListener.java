package consent;

/**
 * Stand-in for the User Messaging Platform's consent update listener (the SDK is not served): it
 * hears the outcome, null on success or the form error.
 */
public interface OnConsentGatheringCompleteListener {
    void onStartupResult(FormError error);
}
