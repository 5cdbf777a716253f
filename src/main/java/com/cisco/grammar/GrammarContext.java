package com.cisco.grammar;

/**
 * The settings under which a grammar is loaded, such as its variant.
 */
public interface GrammarContext {
	/**
	 * Sets a setting.
	 *
	 * @param name the setting's name, e.g. _srgs_grammar_variant
	 * @param value its value
	 */
	void put(String name, Object value);
}
