package com.cisco.net.www.protocol.crtp;

import com.cisco.grammar.GrammarContext;
import com.cisco.grammar.SimpleGrammarContext;
import com.cisco.locale.AppLocale;
import com.cisco.log.Log;
import com.cisco.log.LogLevels;

import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLDecoder;
import java.util.Enumeration;
import java.util.Locale;

import javax.servlet.ServletConfig;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * CRTPServlet - An web-based interface to arbitrary CRTP resources.
 * <p>
 * The CRTPServlet dynamically gets data from arbitrary resources using
 * the CrtpURLConnection to provide data via web server configurable URLs.
 *
 * @see         com.cisco.net.CrtpURLConnection
 * @see         HttpServlet
 */
public class CRTPServlet extends HttpServlet implements Mnemonics, LogLevels
{
    /**
     * Prepended to the decoded URI plus the raw query. For example, "/p/a.wav?x=1" becomes
     * "crtp:/p/a.wav?x=1".
     */
    private static final String CRTP_PROT = "crtp:";	// crtp: prefix

	// Application locales. Used for the grammar context of new request connections.
	private static AppLocale appLocales = null;
	// Log for the servlet.
    private static Log log = null;

    //------ Servlet Implementation -----//

    /**
     * Initializes the servlet.
	 *
     * @exception	ServletException if initialization fails
     */
    public void init(ServletConfig config) throws ServletException
	{
	    super.init(config);
	    // The statics are shared by all instances, so only the first init creates them.
	    if (log == null) // Log is static. Init once
		log = Log.getLog("LIB_CRTP");
	    if (appLocales == null) // AppLocale is static. Init once
	    	appLocales = new AppLocale();
    }


    //------ Worker Method Implementation -----//

    /**
     * Fetches the CRTP resource named by the request URI.
     * <p>
     * It opens an input stream to the resource specified in the
     * HTTP request, configured with the request headers.
     * <p>
     * Any response headers of the connection are copied to the
     * response. If there are no client errors, the actual data is
	 * copied to the output stream if it was provided.
     *
	 * @param request ServletRequest from client (e.g. browser)
	 * @param response ServletResponse to client (e.g. browser)
	 * @param out OutputStream to copy to (or null just for headers)
	 * @param ifModifiedSince Use If-Modified-Since time
     * @exception ServletException if we encounter a servlet exception
     * @exception IOException if we encounter an input/output error
     */
    private void doIt(HttpServletRequest request, HttpServletResponse response, OutputStream out, long ifModifiedSince)
			throws ServletException, IOException
	{
		InputStream in = null;
		IOException error = null;

		String queryString = request.getQueryString();
		// Decoding happens before the ".." check, so an encoded "%2e%2e" is caught too. A plus sign
		// in the path stays a plus sign. The query string is left encoded.
		String decodedUri = URLDecoder.decode(request.getRequestURI().replace("+", "%2B"));
		String pathInfo = decodedUri +
						  (queryString == null ? "" : "?" + queryString);
		try
		{
			//----- BEGIN DEBUG -----/
            if (log.isEnabled(XDEBUG))
			{
                    log.debug(XDEBUG, "*** getPathInfo(): " + request.getPathInfo());
                    log.debug(XDEBUG, "*** getPathTranslated(): " + request.getPathTranslated());
                    log.debug(XDEBUG, "*** getQueryString(): " + request.getQueryString());
                    log.debug(XDEBUG, "*** getRequestURI(): " + request.getRequestURI());
                    log.debug(XDEBUG, "*** Constructed path info: " + pathInfo);
			}

			//----- END DEBUG -----//

			// Resource paths may not climb above the root of the request URI
			if (hasParentSegment(decodedUri))
			{
				// Any ".." segment, whether split by slash or backslash, is answered 404 before a
				// URL is built.
				response.sendError(HttpServletResponse.SC_NOT_FOUND);
				return;
			}

			// Prepend crtp: protocol in order to do CRTP protocol
			String urlString = CRTP_PROT + pathInfo;
			if (log.isEnabled(DEBUG))
				log.debug("*** CRTP Servlet URL = " + urlString);
			// A MalformedURLException here is an IOException. It reaches the Throwable handler,
			// which sends 500 and rethrows it.
			URL url = new URL(urlString);
			if (log.isEnabled(DEBUG))
				log.debug("*** CRTP URL = " + url.toString());

            if (log.isEnabled(XDEBUG)) // output some very low level data
			{
                    log.debug(XDEBUG, "*** CRTP REQUEST PROTOCOL VERSION: " + request.getProtocol());
                    log.debug(XDEBUG, "*** CRTP REQUEST REMOTE ADDR: " + request.getRemoteAddr());
                    log.debug(XDEBUG, "*** CRTP REQUEST REMOTE HOST: " + request.getRemoteHost());
			}

			// Open the URL connection to the actual resource
			// This is guaranteed to be only CRTP URLs
			com.cisco.net.CrtpURLConnection con = (com.cisco.net.CrtpURLConnection)url.openConnection();

			// Pass in the HTTP request headers
			boolean ifModifiedSinceSet = false; // looking for these
			// Only consulted when no User-Agent header is present.
			boolean nuanceSessionId = false;
			String userAgent = null;
			for (Enumeration en = request.getHeaderNames(); en.hasMoreElements(); )
			{
				String key = (String)en.nextElement();
				String value = request.getHeader(key);
                if (log.isEnabled(XDEBUG)) // output some very low level data
                        log.debug(XDEBUG, "*** CRTP REQUEST HEADER NAME/VALUE: key=" + key + ",value=" + value);
				// If the client sent either conditional header, the servlet's default
				// ifModifiedSince is not applied.
				if (key.equalsIgnoreCase(CrtpURLConnection.IF_MODIFIED_SINCE))
				{
					ifModifiedSinceSet = true;
				}
				else if (key.equalsIgnoreCase(CrtpURLConnection.IF_NONE_MATCH))
				{
					ifModifiedSinceSet = true;
				}
				else if (key.equalsIgnoreCase("Nuance-Session-ID"))
				{
					nuanceSessionId = true; // need if no User-Agent
				}
				else if (key.equalsIgnoreCase("User-Agent"))
				{
					userAgent = value;
				}
                // Every header, including the conditional ones, is passed through unchanged.
                con.setRequestProperty(key, value);
			}
			// GET passes 0 and HEAD passes Long.MAX_VALUE.
			if (!ifModifiedSinceSet)
				con.setIfModifiedSince(ifModifiedSince);
		
			// This is protocol specific information to allow contexts that can
			// support this to configure grammar variants and other settings.
			GrammarContext ctx = null;
			if (userAgent != null)
			{
				// Prefix matches are case-sensitive, and the first match wins. A User-Agent
				// matching none leaves ctx null, even if Nuance-Session-ID is present.
				if (userAgent.startsWith("OSS-MRCP/") || userAgent.startsWith("OpenSpeechRecognizer/"))
				{
					Locale defaultLocale = appLocales.getApplicationDefaultLocale();
					// A missing application default locale is replaced by a locale with empty
					// language and country.
					ctx = new SimpleGrammarContext((defaultLocale == null) ? new Locale("", "") : defaultLocale);
					ctx.put("_srgs_grammar_variant", "osr");
				}
				else if (userAgent.startsWith("IBM"))
				{
					Locale defaultLocale = appLocales.getApplicationDefaultLocale();
					ctx = new SimpleGrammarContext((defaultLocale == null) ? new Locale("", "") : defaultLocale);
					ctx.put("_srgs_grammar_variant", "sisr2003");
				}
				else if (userAgent.startsWith("Nuance"))
				{
					Locale defaultLocale = appLocales.getApplicationDefaultLocale();
					ctx = new SimpleGrammarContext((defaultLocale == null) ? new Locale("", "") : defaultLocale);
					ctx.put("_srgs_grammar_variant", "nuance");
				}
			}
			else if (nuanceSessionId)
			{
				// A Nuance session id without a User-Agent also selects the Nuance variant
				Locale defaultLocale = appLocales.getApplicationDefaultLocale();
				ctx = new SimpleGrammarContext((defaultLocale == null) ? new Locale("", "") : defaultLocale);
				ctx.put("_srgs_grammar_variant", "nuance");
			}
			// ctx is null when there is no recognized User-Agent and no Nuance session header.
			con.setRequestContext(ctx);
			
			// A missing resource gives a file not found exception, kept in error for the status below
			try
			{
				in = con.getInputStream();
			}
			catch (IOException e)
			{
				error = e;
			}

			// Get all the headers expected from the resource for the response
			int i = 1;
			// Indexing starts at 1 and stops at the first null key, so a gap in the indices ends
			// the copy.
			for (String key = con.getHeaderFieldKey(i); key != null; key = con.getHeaderFieldKey(i))
			{
				String value = con.getHeaderField(i);
                if (log.isEnabled(XDEBUG)) // output some very low level data
                        log.debug(XDEBUG, "*** CRTP RESPONSE HEADER NAME/VALUE: key=" + key + ",value=" + value);
				// setHeader replaces earlier values, so a repeated header name keeps only its last
				// value.
				response.setHeader(key, value);
				i++;
			}

			// Determine the status from the received headers coming in
			int rcode = con.getResponseCode();
			String rmsg = con.getResponseMessage();
            if (log.isEnabled(XDEBUG)) // output some very low level data
			{
                    log.debug(XDEBUG, "*** CRTP RESPONSE CODE: " + rcode);
                    log.debug(XDEBUG, "*** CRTP RESPONSE MSG: " + rmsg);
                    log.debug(XDEBUG, "*** CRTP RESPONSE ERROR", error);
			}

			// Catch file not found and send a 404 error with a message
			if (rcode < 400 && error != null) // status not an error case?
			{
				if (error instanceof FileNotFoundException)
				{
					rcode = HttpServletResponse.SC_NOT_FOUND;
					rmsg = "Not Found";
				}
				else
				{
					throw error; // pass on up
				}
			}

			if (rcode < 400)
			{
				// A status code of zero is not passed on to the response
				if (rcode != 0)
					response.setStatus(rcode);

				// If there is a body, copy it out. If not (HEAD), the headers
				// are enough.
				if (out != null)
				{
					// Get the input stream again
					in = con.getInputStream();
					// Wrap with a BufferedOutputStream if not ByteArrayOutputStream
					if ((out instanceof BufferedOutputStream) || (out instanceof ByteArrayOutputStream))
						; // buffered already
					else // wrap with a buffered stream (8K) for efficiency
						out = new BufferedOutputStream(out);
					// 1K reads. The BufferedOutputStream wrapper buffers 8K before writing to the
					// client.
					byte[] buf = new byte[1024];
					int len;
					while ((len = in.read(buf)) != -1)
						out.write(buf, 0, len);
					// Closing also closes the servlet stream and commits the response. After that,
					// sendError throws IllegalStateException, which is ignored below.
					out.close(); // close the buffered stream commit
				}
			}
			else // perform error processing (e.g. 404 Not Found)
			{
				// Codes of 400 and above go out through sendError with the connection's own
				// message.
				response.sendError(rcode, rmsg);
			}
			
			if (error != null)
				throw error;
		}
		catch (OutOfMemoryError me)
		{
			// VM errors are rethrown as-is, so they are neither logged nor turned into a 500.
			throw me;
		}
		catch (StackOverflowError so)
		{
			throw so;
		}
		catch (ThreadDeath td)
		{
			throw td;
		}
		catch (Throwable t)
		{
			// Failures are logged twice, once in the container log and once in the LIB_CRTP log
			// with the request path.
			getServletContext().log("Exception while processing crtp request", t);
			log.log("CRTP_SERVLET_ERROR", new Object[] {"Error while processing crtp request: " + pathInfo, t});

			try
			{
				// The response may already be committed, so failures of sendError itself are
				// ignored.
				response.sendError(HttpServletResponse.SC_INTERNAL_SERVER_ERROR);
			}
			catch (IOException ioe)
			{ /* Ignore */ }
			catch (IllegalStateException ise)
			{ /* Ignore */ }

			// Only IOException and ServletException are rethrown. Any other Throwable ends here
			// after the 500, and doIt returns normally.
			if (t instanceof IOException)
				throw (IOException)t;
			if (t instanceof ServletException)
				throw (ServletException)t;
		}
		finally
		{
			if (in != null)
			{
				try
				{
					in.close();
				}
				catch (IOException e)
				{ /* ignored */ }
			}
		}
    }

    /**
     * Tells whether a path contains a parent directory segment.
     */
    private static boolean hasParentSegment(String path)
	{
		// The split is on slash or backslash. "/a/../b" gives "", "a", "..", "b" and matches,
		// while "/a/..b" and "..." do not.
		String[] segments = path.split("[/\\\\]");
		for (int i = 0; i < segments.length; i++)
		{
			if (segments[i].equals(".."))
				return true;
		}
		return false;
    }

    /**
     * Receives standard HTTP requests from the public
     * <code>service</code> method. GET and POST requests are handled
     * by <code>doGet</code>, HEAD requests by <code>doHead</code>;
     * any other request is passed on to HttpServlet.
     *
     * @param	request 	the servlet request
     * @param	response 	the servlet response
     * @exception 	ServletException 	if an input or output error 
     * 					is detected when the servlet handles
     *					the request
     * @exception	IOException		if the request
     * 					could not be handled
     *
     * @see			HttpServlet#service(HttpServletRequest, HttpServletResponse)
     */
    protected void service(HttpServletRequest request, HttpServletResponse response)
			throws ServletException, IOException
	{
		String m = request.getMethod();
		// POST is handled as GET, so only the headers and query string reach the resource, not the
		// request body.
		if (m.equals("GET") || m.equals("POST"))
			doGet(request, response);
		else if (m.equals("HEAD"))
			doHead(request, response);
		else
			super.service(request, response);
    }

    /**
     * Reports the supported methods in the Allow header.
     */
    protected void doOptions(HttpServletRequest request, HttpServletResponse response)
	{
		// Replaces HttpServlet's computed Allow list with this fixed one.
		response.setHeader("Allow", "GET, HEAD, POST, TRACE, OPTIONS");
    }

    /**
     * Fetches the resource and copies its content to the response.
     *
     * @param request ServletRequest from client (e.g. browser)
     * @param response ServletResponse to client (e.g. browser)
     * @exception ServletException if we encounter a servlet exception
     * @exception IOException if we encounter an input/output error
     */
    public void doGet(HttpServletRequest request, HttpServletResponse response)
			throws ServletException, IOException
	{
		// A non-null stream means the body is copied after the headers.
		doIt(request, response, response.getOutputStream(), 0);
    }

    /**
     * Fetches the resource and copies only its headers to the response.
     *
     * @param request ServletRequest from client (e.g. browser)
     * @param response ServletResponse to client (e.g. browser)
     * @exception ServletException if we encounter a servlet exception
     * @exception IOException if we encounter an input/output error
     */
    protected void doHead(HttpServletRequest request, HttpServletResponse response)
			throws ServletException, IOException
	{
		// A null stream means only the status and headers are written.
		doIt(request, response, null, Long.MAX_VALUE);
    }
}
