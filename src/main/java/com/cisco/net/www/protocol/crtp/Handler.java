package com.cisco.net.www.protocol.crtp;

import java.net.URL;
import java.net.URLConnection;
import java.net.URLStreamHandler;

/**
 * The crtp protocol handler. The JDK finds it when
 * <code>java.protocol.handler.pkgs</code> names com.cisco.net.www.protocol.
 */
public class Handler extends URLStreamHandler {
	/**
	 * Opens a connection to the repository resource of a crtp: URL.
	 */
	protected URLConnection openConnection(URL u) {
		return new CrtpURLConnection(u);
	}
}
