package com.cisco.net.www.protocol.crtp;

/**
 * The log mnemonics of the crtp protocol.
 */
public interface Mnemonics {
}
