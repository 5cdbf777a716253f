package com.cisco.grammar;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * A grammar context of a locale, holding the settings put into it.
 */
public class SimpleGrammarContext implements GrammarContext {
	private final Locale locale;
	private final Map<String, Object> settings = new HashMap<String, Object>();

	/**
	 * Creates a context of a locale.
	 *
	 * @param locale the grammar's locale
	 */
	public SimpleGrammarContext(Locale locale) {
		this.locale = locale;
	}

	/**
	 * {@inheritDoc}
	 */
	public void put(String name, Object value) {
		settings.put(name, value);
	}
}
