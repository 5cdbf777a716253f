package com.cisco.net.www.protocol.http;

import java.io.IOException;
import java.net.URL;
import java.net.URLConnection;

/**
 * The http protocol handler that opens HttpURLTimeoutConnections. The JDK finds it
 * when <code>java.protocol.handler.pkgs</code> names com.cisco.net.www.protocol.
 */
public class Handler extends sun.net.www.protocol.http.Handler {
	/**
	 * Creates a handler without proxy.
	 */
	public Handler() {
		super();
	}

	/**
	 * Creates a handler that connects through a proxy.
	 *
	 * @param proxy the proxy host name
	 * @param port the proxy port
	 */
	public Handler(String proxy, int port) {
		super(proxy, port);
	}

	/**
	 * Opens a connection with a timeout to a URL.
	 */
	protected URLConnection openConnection(URL u) throws IOException {
		return new HttpURLTimeoutConnection(u, this);
	}

	/**
	 * Gets the proxy host name.
	 *
	 * @return the proxy host name, or null
	 */
	public String getProxy() {
		return proxy;
	}

	/**
	 * Gets the proxy port.
	 *
	 * @return the proxy port, or -1
	 */
	public int getProxyPort() {
		return proxyPort;
	}
}
