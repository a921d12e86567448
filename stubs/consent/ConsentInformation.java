package consent;

/**
 * Stand-in for the User Messaging Platform's consent information (the SDK is not served).
 * requestState is what the update task fills, lock guards updateRequested, which marks an update
 * as asked for; canRequestAds is true once an update has succeeded.
 */
public final class ConsentInformation {
    public final ConsentRequestState requestState = new ConsentRequestState();
    public final Object lock = new Object();
    public boolean updateRequested;

    public final boolean canRequestAds() {
        return requestState.updated;
    }
}
