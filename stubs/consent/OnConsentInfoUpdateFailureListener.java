package consent;

/**
 * Stand-in for the User Messaging Platform's update failure listener (the SDK is not served); the
 * stand-in never fails, so nothing calls it.
 */
public final class OnConsentInfoUpdateFailureListener {
}
