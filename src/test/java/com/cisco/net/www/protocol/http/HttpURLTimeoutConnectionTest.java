/*
 * Starts a local HTTP server that answers "hello" and a socket that never answers. It checks that
 * a 2000 ms timeout lets a normal read finish and that 300 ms ends the silent read in
 * SocketTimeoutException. It also checks that a negative timeout is refused.
 */
package com.cisco.net.www.protocol.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.cisco.net.URLTimeoutConnection;
import com.sun.net.httpserver.HttpServer;

import java.io.InputStream;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.net.URLConnection;

import org.junit.Test;

public class HttpURLTimeoutConnectionTest {
	/**
	 * JUnit ends the test after 20 seconds if a read hangs in spite of the connection's timeout.
	 */
	@Test(timeout = 20000)
	public void timeoutBoundsReads() throws Exception {
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", exchange -> {
			exchange.sendResponseHeaders(200, 5);
			exchange.getResponseBody().write("hello".getBytes("US-ASCII"));
			exchange.close();
		});
		server.start();
		// Nothing accepts on this socket, so a connection reaches it but never gets a response.
		try (ServerSocket silent = new ServerSocket(0)) {
			URLConnection answers = new URL("http://127.0.0.1:" + server.getAddress().getPort() + "/").openConnection();
			// Holds only when java.protocol.handler.pkgs makes the JDK use this package's http
			// handler.
			assertTrue(answers instanceof HttpURLTimeoutConnection);
			((URLTimeoutConnection)answers).setTimeout(2000);
			try (InputStream in = answers.getInputStream()) {
				assertEquals("hello", new String(in.readAllBytes(), "US-ASCII"));
			}

			URLConnection hangs = new URL("http://127.0.0.1:" + silent.getLocalPort() + "/").openConnection();
			((URLTimeoutConnection)hangs).setTimeout(300);
			try {
				hangs.getInputStream();
				fail("read without answer did not time out");
			} catch (SocketTimeoutException expected) {
			}

			try {
				((URLTimeoutConnection)hangs).setTimeout(-1);
				fail("negative timeout accepted");
			} catch (IllegalArgumentException expected) {
			}
		} finally {
			server.stop(0);
		}
	}
}
