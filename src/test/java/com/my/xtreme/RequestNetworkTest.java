/*
 * Tests RequestNetwork against a local JDK HTTP server and against a closed port. A recording
 * listener checks that each callback arrives on the main looper and logs it as a string in calls.
 * Each test polls until a call appears, then compares the whole log, so a duplicate or wrong
 * callback fails.
 */
package com.my.xtreme;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RequestNetworkTest {

	/**
	 * One entry per callback, such as "response ping GET pong" or "error ping", in arrival order.
	 */
	private final List<String> calls = new ArrayList<>();

	@Before
	public void setUp() {
		// Each test builds MainActivity, whose delayed sound needs the media provider.
		MainActivityTest.registerSounds();
	}

	private RequestNetwork.RequestListener recorder() {
		return new RequestNetwork.RequestListener() {
			@Override
			public void onResponse(String tag, String response) {
				assertSame(Looper.getMainLooper(), Looper.myLooper());
				calls.add("response " + tag + " " + response);
			}

			@Override
			public void onErrorResponse(String tag, String message) {
				assertSame(Looper.getMainLooper(), Looper.myLooper());
				// Any failure must carry a message.
				assertNotNull(message);
				calls.add("error " + tag);
			}
		};
	}

	@Test
	public void answerComesBackWithTagAndBody() throws Exception {
		// Port 0 lets the system pick a free port. The handler echoes the request method, so the
		// body shows that GET was sent.
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", exchange -> {
			byte[] body = (exchange.getRequestMethod() + " pong").getBytes(StandardCharsets.UTF_8);
			exchange.sendResponseHeaders(200, body.length);
			exchange.getResponseBody().write(body);
			exchange.close();
		});
		server.start();
		try {
			MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
			new RequestNetwork(activity).startRequestNetwork("GET", "http://127.0.0.1:" + server.getAddress().getPort() + "/", "ping", recorder());
			MainActivityTest.waitFor(() -> !calls.isEmpty());
			// Exactly one response must arrive, with the tag and the body unchanged.
			assertEquals(List.of("response ping GET pong"), calls);
		} finally {
			// The server is stopped even when an assertion fails.
			server.stop(0);
		}
	}

	@Test
	public void failureComesBackWithTagAndMessage() throws Exception {
		int port;
		// Binding and then closing a socket gives a local port that should have no listener, so
		// the connection is expected to be refused.
		try (ServerSocket closed = new ServerSocket(0, 1, java.net.InetAddress.getByName("127.0.0.1"))) {
			port = closed.getLocalPort();
		}
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		new RequestNetwork(activity).startRequestNetwork("GET", "http://127.0.0.1:" + port + "/", "ping", recorder());
		MainActivityTest.waitFor(() -> !calls.isEmpty());
		assertEquals(List.of("error ping"), calls);
	}
}
