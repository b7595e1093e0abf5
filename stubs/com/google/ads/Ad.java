/*
 * Stand-in for the ad SDK (not rebuilt): an ad that reports to an AdListener.
 */
package com.google.ads;

public interface Ad {
}
