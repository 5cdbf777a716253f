package com.cisco.net.www.http;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.URL;
import java.net.UnknownHostException;

import sun.net.www.http.HttpClient;

/**
 * A subclass of HttpClient that provides socket connect timeout.
 * @see sun.net.www.http.HttpClient
 */
public class HttpTimeoutClient extends HttpClient
{
    /**
     * Return a new connection to the specified
     * server and port and connect timeout.
     * @param url The URL to fetch from.
     * @param timeout The socket connect timeout
     * @exception IOException
     * @see sun.net.www.http.HttpClient
     */
    public static HttpClient New(URL url, int timeout) throws IOException
    {
        // Delegates with useCache true. The flag is not used further down the chain.
        return New(url, true, timeout);
    }

    /**
     * Get a new HttpClient.
     * @param url The URL to fetch from.
     * @param useCache whether a cached connection may be used (ignored)
	 * @param timeout The socket connect timeout
     * @exception IOException
     * @see sun.net.www.http.HttpClient
     */
    public static HttpClient New(URL url, boolean useCache, int timeout) throws IOException
    {
        // A null proxy with port -1 means no explicit proxy is given to HttpClient.
        return New(url, null, -1, useCache, timeout);
    }

    /**
     * Get a new HttpClient.
     * @param url The URL to fetch from.
     * @param proxy The proxy host name
	 * @param proxyPort The proxy port
     * @param useCache whether a cached connection may be used (ignored)
	 * @param timeout The socket connect timeout
     * @exception IOException
     * @see sun.net.www.http.HttpClient
     */
    public static HttpClient New(URL url, String proxy, int proxyPort, boolean useCache, int timeout)
									throws IOException
    {
        // useCache is dropped here. A fresh client is always built.
        return new HttpTimeoutClient(url, proxy, proxyPort, timeout);
    }

    /**
     * Set once the superclass constructor has returned
     */
    private boolean superDone = false;

    /**
     * Connection socket connect timeout
     */
    private int timeout = 0;

    /**
     * Constructs a new <code>HttpTimeoutClient</code>.
     * @param url The URL to fetch from.
     * @exception IOException
     */
    private HttpTimeoutClient(URL url, int timeout) throws IOException
	{
        // proxyDisabled false lets the superclass apply its normal proxy choice.
        this(url, false, timeout);
    }

    protected HttpTimeoutClient(URL url, boolean proxyDisabled, int timeout) throws IOException
	{
        // HttpClient's constructor calls openServer(), and this override skips that call because
        // superDone is still false. The real connect happens below, once timeout is set.
        super(url, proxyDisabled);
		superDone = true;
		this.timeout = timeout;
		openServer();
    }

    /**
     * Constructs a new HttpTimeoutClient.
     * @param url The URL to fetch from.
     * @param proxy The proxy host name
	 * @param proxyPort The proxy port
     */
    public HttpTimeoutClient(URL url, String proxy, int proxyPort, int timeout) throws IOException
	{
        super(url, proxy, proxyPort);
		superDone = true;
		this.timeout = timeout;
		openServer();
    }

    /**
     * Open server connection socket, but only once the superclass
	 * constructor has returned and the timeout is known.
     */
    protected synchronized void openServer() throws IOException
	{
		// During superclass construction, field initializers have not run yet, so superDone reads
		// false and no connection is made with timeout 0.
		if (superDone)
			super.openServer();
    }

    /**
     * Sockets created by HttpClient get this timeout.
     * @param server The server name
     * @param port The server port
     */
    protected Socket doConnect(String server, int port) throws IOException, UnknownHostException
	{
		// A timeout of zero or less uses the superclass's plain connect, with no connect or read
		// limit added here.
		if (timeout <= 0)
			return super.doConnect(server, port);
		Socket s = new Socket();
		s.connect(new InetSocketAddress(server, port), timeout);
		// The same value bounds both the connect and every later read on this socket. For example,
		// 5000 means 5 seconds for each.
		s.setSoTimeout(timeout);
        return s;
    }

    /**
     * Clear the timeout and finish the connection.
     */
    public void finished()
	{
		// Later doConnect calls on this client fall back to the superclass connect.
		timeout = 0;
        super.finished();
    }
}
