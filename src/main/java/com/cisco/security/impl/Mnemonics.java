package com.cisco.security.impl;

/**
 * The log mnemonics of the security manager.
 */
public interface Mnemonics {
}
