package com.cisco.locale;

import java.util.Locale;

/**
 * The locales of the applications.
 */
public class AppLocale {
	/**
	 * Gets the applications' default locale, the JVM's default.
	 *
	 * @return the default locale
	 */
	public Locale getApplicationDefaultLocale() {
		return Locale.getDefault();
	}
}
