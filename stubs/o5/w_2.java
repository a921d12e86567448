package o5;

/**
 * Stand-in for the User Messaging Platform's second update listener (the SDK is not served); the
 * stand-in never fails, so nothing calls it.
 */
public final class w_2 {
}
