package com.cisco.net.www.protocol.http;

import com.cisco.net.URLTimeoutConnection;
import com.cisco.net.www.http.HttpTimeoutClient;

import java.io.IOException;
import java.io.PrintStream;
import java.net.URL;

import sun.net.www.protocol.http.HttpURLConnection;

/**
 * 
 * A class that extends the sun java sun.net.www.protocol.http.HttpURLConnection
 * <br>to support a connection timeout.
 */

public class HttpURLTimeoutConnection extends HttpURLConnection implements URLTimeoutConnection {

    /**
     * read/SocketTimeoutException timeout in milliseconds.
     * value <= 0 means no timeout.
     */
    private int timeout = 0; // no timeout

    protected Handler handler = null;

    /**
     * Create an HttpURLTimeoutConnection to the specified URL
     */
    protected HttpURLTimeoutConnection(URL u, Handler handler)
            throws IOException {
        super(u, handler);
        this.handler = handler;
    }  
    
    @Override
    /**
     * Set new HttpTimeoutClient if timeout > 0.
     */
    protected void setNewClient(URL url, boolean useCache) 
            throws IOException {
        if (timeout <= 0) {
            super.setNewClient(url, useCache);
        } else {
            super.http = HttpTimeoutClient.New(url, useCache, timeout);
        }
    }

    @Override
    /**
     * Set new HttpTimeoutClient if timeout > 0.
     */
    protected void proxiedConnect(URL url,
                                  String proxyHost,
                                  int proxyPort,
                                  boolean useCache)
            throws IOException {
        if (timeout <= 0) {
            super.proxiedConnect(url, proxyHost, proxyPort, useCache);
        } else {
            SecurityManager security = System.getSecurityManager();
            if (security != null) {
                security.checkConnect(proxyHost, proxyPort);
            }
            super.http = HttpTimeoutClient.New(url, proxyHost, proxyPort, 
                useCache, timeout);
        }
    }

    @Override
    /**
     * Set new HttpTimeoutClient if timeout > 0.
     */
    protected void plainConnect()
            throws IOException {
        if (timeout <= 0) {
            super.plainConnect();
        } else {
            if (super.connected) {
                return;
            }
            try {
                if ("http".equals(url.getProtocol())) {
                    super.http = HttpTimeoutClient.New(url, timeout);
                } else {
                    super.http = new HttpTimeoutClient(url, handler.getProxy(), 
                        handler.getProxyPort(), timeout);
                }
                super.ps = (PrintStream)http.getOutputStream();
            } catch (IOException e) {
                throw e;
            }
            super.connected = true;
        }
    }

    /**
     * 
     * Sets the read timeout of this object.
     * @param timeout read/SocketTimeoutException timeout in milliseconds.
     */
	public void setTimeout(int timeout) {
        if (timeout < 0) {
            throw new IllegalArgumentException (
                "invalid negative timeout: " + timeout);
        }
        this.timeout = timeout;
    }

    /**
     * 
     * Gets the read timeout of this object.
     * 
     * @return read/SocketTimeoutException timeout in milliseconds.
     */
	public int getTimeout() {
        return timeout;
    }
    
    
}
