/*
 * Stand-in for the ad SDK (not rebuilt): a request for an ad, which the stand-in AdView ignores.
 */
package com.google.ads;

public class AdRequest {
	public enum ErrorCode {
	}
}
