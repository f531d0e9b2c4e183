package app.game2;

/**
 * The reconnect policy a connection gets when its socket opens (ConnectionTask). The retry itself
 * is DelayedRetry's watchdog; nothing reads a member of the policy.
 */
public class RetryPolicy {
}
