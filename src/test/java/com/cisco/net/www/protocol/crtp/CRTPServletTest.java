/*
 * Serves a temporary repository through CRTPServlet on a Jetty server and checks the answers over
 * HTTP. It covers a GET's headers and body, an empty HEAD body, 304 for If-Modified-Since, 404 for
 * a missing file, and 404 for an encoded climb out of the folder.
 */
package com.cisco.net.www.protocol.crtp;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.file.Files;

import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.server.ServerConnector;
import org.eclipse.jetty.servlet.ServletContextHandler;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class CRTPServletTest {
	@Rule
	public TemporaryFolder repository = new TemporaryFolder();

	@Test
	public void servesRepositoryResources() throws Exception {
		File prompt = new File(repository.newFolder("prompt"), "hello.wav");
		Files.write(prompt.toPath(), "RIFF-hello".getBytes("US-ASCII"));
		// A whole-second time, so that Last-Modified, which holds only seconds, comes back equal.
		prompt.setLastModified(1700000000000L);
		repository.newFolder("grammar");
		Files.write(new File(repository.getRoot(), "grammar/yesno.grxml").toPath(), "<grammar/>".getBytes("US-ASCII"));
		// Points crtp.root at the repository. The finally block clears it, so later code falls
		// back to the working directory.
		System.setProperty("crtp.root", repository.getRoot().getPath());
		// Port 0 lets the system pick a free port, which is read back from the first connector.
		Server server = new Server(0);
		ServletContextHandler context = new ServletContextHandler();
		context.addServlet(CRTPServlet.class, "/*");
		server.setHandler(context);
		server.start();
		try {
			String base = "http://127.0.0.1:" + ((ServerConnector)server.getConnectors()[0]).getLocalPort();

			HttpURLConnection get = (HttpURLConnection)new URL(base + "/prompt/hello.wav").openConnection();
			assertEquals(200, get.getResponseCode());
			assertEquals("audio/x-wav", get.getContentType());
			// "RIFF-hello" is 10 ASCII bytes.
			assertEquals(10, get.getContentLengthLong());
			assertEquals(1700000000000L, get.getLastModified());
			assertEquals("RIFF-hello", read(get));

			HttpURLConnection head = (HttpURLConnection)new URL(base + "/prompt/hello.wav").openConnection();
			head.setRequestMethod("HEAD");
			head.getResponseCode();
			assertEquals(1700000000000L, head.getLastModified());
			assertEquals("", read(head));

			HttpURLConnection notModified = (HttpURLConnection)new URL(base + "/prompt/hello.wav").openConnection();
			// Equal to the file's time, so the file is not newer and the answer must be 304.
			notModified.setIfModifiedSince(1700000000000L);
			assertEquals(304, notModified.getResponseCode());

			HttpURLConnection missing = (HttpURLConnection)new URL(base + "/prompt/missing.wav").openConnection();
			assertEquals(404, missing.getResponseCode());

			// %2e%2e is an encoded "..". grammar/yesno.grxml exists, yet the test expects 404.
			HttpURLConnection parent = (HttpURLConnection)new URL(base + "/prompt/%2e%2e/grammar/yesno.grxml").openConnection();
			assertEquals(404, parent.getResponseCode());
		} finally {
			server.stop();
			System.clearProperty("crtp.root");
		}
	}

	private static String read(HttpURLConnection con) throws Exception {
		try (InputStream in = con.getInputStream()) {
			return new String(in.readAllBytes(), "US-ASCII");
		}
	}
}
