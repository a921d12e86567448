package consent;

/**
 * Stand-in for the User Messaging Platform's form error (the SDK is not served).
 */
public final class FormError {
    /**
     * Public fields replace the SDK's getters.
     */
    public final int errorCode;
    public final String message;

    public FormError(int errorCode, String message) {
        this.errorCode = errorCode;
        this.message = message;
    }
}
