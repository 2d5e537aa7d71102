/*
 * Stores process-wide identity values that other code assigns, and writes them onto an okhttp
 * request builder as headers, together with a fixed source, the default locale's language tag and
 * the vendor id. Unset values are sent as "UNAVAILABLE", or as "0.0.0" for the version.
 */
package com.eltatra.api.http;

import java.util.Locale;

import okhttp3.Request;

final public class CommonHeaders {

	/**
	 * Volatile so that a value assigned on one thread is seen by requests built on other threads.
	 * The value is null until it is assigned.
	 */
	public static volatile String vendorId;

	public static volatile String installationId;

	public static volatile String buildFlavor;

	public static volatile String appShortVersion;

	final private static String UNAVAILABLE = "UNAVAILABLE";

	private CommonHeaders() {}

	/**
	 * Uses header(), which replaces any existing value with the same name, so calling this twice
	 * leaves one copy of each header.
	 */
	public static Request.Builder addCommonHeaders(final Request.Builder builder) {
		builder.header("X-Rover-Source", "android");
		builder.header("X-Rover-Source-Flavor",getBuildFlavor());
		builder.header("X-Advertising-Id", getInstallationId());
		builder.header("X-Rover-Source-Version", getAppShortVersion());
		builder.header("X-Rover-Language-Override", Locale.getDefault().toLanguageTag());
		builder.header("X-Vendor-Id", getVendorId());
		return builder;
	}

	public static String getVendorId() {
		return (vendorId == null) ? UNAVAILABLE : vendorId;
	}

	public static String getInstallationId() {
		return (installationId == null) ? UNAVAILABLE : installationId;
	}

	private static String getBuildFlavor() {
		return (buildFlavor == null) ? UNAVAILABLE : buildFlavor;
	}

	public static String getAppShortVersion() {
		return (appShortVersion == null) ? "0.0.0" : appShortVersion;
	}
}
