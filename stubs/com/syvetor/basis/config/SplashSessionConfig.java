package com.syvetor.basis.config;

/**
 * Stand-in for the remote config of the foreground notification, which is not here: local values.
 */
public class SplashSessionConfig {
    /** The notification channel that the foreground notification is posted on. */
    public String configId = "splash_session";
}
