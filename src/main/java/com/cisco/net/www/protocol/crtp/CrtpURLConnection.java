package com.cisco.net.www.protocol.crtp;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * A connection to a resource of the repository folder, named by the path of a
 * crtp: URL taken as it is. The folder is the system property
 * <code>crtp.root</code>, or the working directory when unset.
 * <p>
 * It answers as an HTTP connection would: header 0 is the status line, headers
 * 1 to 3 are Content-Type, Content-Length and Last-Modified.
 */
public class CrtpURLConnection extends com.cisco.net.CrtpURLConnection {
	private static final String[] KEYS = {null, "Content-Type", "Content-Length", "Last-Modified"};

	private File file;
	private int code;
	private String message;
	private String[] values;
	private InputStream in;

	/**
	 * Creates a connection to a URL.
	 *
	 * @param url the crtp: URL
	 */
	public CrtpURLConnection(URL url) {
		super(url);
	}

	/**
	 * Looks the resource up and sets the response: 200 OK, 304 Not Modified when
	 * it is not newer than If-Modified-Since (the request property, or else
	 * the ifModifiedSince value), or 404 Not Found.
	 */
	public void connect() {
		if (connected)
			return;
		file = new File(System.getProperty("crtp.root", System.getProperty("user.dir")), url.getPath());
		if (!file.isFile()) {
			code = 404;
			message = "Not Found";
			values = new String[] {"HTTP/1.1 404 Not Found"};
		} else {
			long modified = file.lastModified() / 1000 * 1000; // HTTP dates hold seconds
			long since = getIfModifiedSince();
			String header = getRequestProperty(IF_MODIFIED_SINCE);
			if (header != null) {
				try {
					since = httpDate().parse(header).getTime();
				} catch (ParseException e) { /* an unreadable date sets no condition */ }
			}
			boolean modifiedSince = since == 0 || modified > since;
			code = modifiedSince ? 200 : 304;
			message = modifiedSince ? "OK" : "Not Modified";
			String type = guessContentTypeFromName(file.getName());
			values = new String[] {"HTTP/1.1 " + code + " " + message,
					type == null ? "application/octet-stream" : type,
					String.valueOf(file.length()), httpDate().format(new Date(modified))};
		}
		connected = true;
	}

	private static DateFormat httpDate() {
		DateFormat format = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss zzz", Locale.US);
		format.setTimeZone(TimeZone.getTimeZone("GMT"));
		return format;
	}

	/**
	 * Gets the resource's content: empty when not modified, the same stream on every call.
	 *
	 * @exception FileNotFoundException if there is no such resource
	 */
	public InputStream getInputStream() throws IOException {
		connect();
		if (code == 404)
			throw new FileNotFoundException(url.toString());
		if (in == null)
			in = (code == 304) ? new ByteArrayInputStream(new byte[0]) : new FileInputStream(file);
		return in;
	}

	/**
	 * {@inheritDoc}
	 */
	public String getHeaderFieldKey(int n) {
		connect();
		return (n > 0 && n < values.length) ? KEYS[n] : null;
	}

	/**
	 * {@inheritDoc}
	 */
	public String getHeaderField(int n) {
		connect();
		return (n >= 0 && n < values.length) ? values[n] : null;
	}

	/**
	 * {@inheritDoc}
	 */
	public int getResponseCode() {
		connect();
		return code;
	}

	/**
	 * {@inheritDoc}
	 */
	public String getResponseMessage() {
		connect();
		return message;
	}
}
