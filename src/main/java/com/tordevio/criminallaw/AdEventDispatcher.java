/*
 * Static hooks that take an AdEventListener but have empty bodies, so a call never reaches the
 * listener.
 */
package com.tordevio.criminallaw;

// No-op default handlers for AdEventListener callbacks
public abstract class AdEventDispatcher {
    public static void notifyAdDismissed(AdEventListener listener) {
    }

    public static void notifyAdShowed(AdEventListener listener) {
    }

    public static void notifyAdLoaded(AdEventListener listener) {
    }
}
