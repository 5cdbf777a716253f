package com.cisco.net;

import com.cisco.grammar.GrammarContext;

import java.io.IOException;
import java.net.URL;
import java.net.URLConnection;

/**
 * A connection to a resource of a crtp: URL, answering as an HTTP connection would.
 */
public abstract class CrtpURLConnection extends URLConnection {
	/**
	 * The If-Modified-Since request property.
	 */
	public static final String IF_MODIFIED_SINCE = "If-Modified-Since";

	/**
	 * The If-None-Match request property.
	 */
	public static final String IF_NONE_MATCH = "If-None-Match";

	/**
	 * The grammar context of the request, or null.
	 */
	protected GrammarContext requestContext;

	/**
	 * Creates a connection to a URL.
	 *
	 * @param url the crtp: URL
	 */
	protected CrtpURLConnection(URL url) {
		super(url);
	}

	/**
	 * Sets the grammar context under which the resource is fetched.
	 *
	 * @param context the context, or null
	 */
	public void setRequestContext(GrammarContext context) {
		this.requestContext = context;
	}

	/**
	 * Gets the HTTP status code of the response, e.g. 200 or 404.
	 *
	 * @return the status code
	 * @exception IOException if the resource cannot be reached
	 */
	public abstract int getResponseCode() throws IOException;

	/**
	 * Gets the HTTP status message of the response, e.g. "Not Found".
	 *
	 * @return the message
	 * @exception IOException if the resource cannot be reached
	 */
	public abstract String getResponseMessage() throws IOException;
}
