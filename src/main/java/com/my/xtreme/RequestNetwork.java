/*
 * Each call starts its own thread and opens an HttpURLConnection with the given method and
 * 15-second connect and read timeouts. It reads the whole body into memory and decodes it as
 * UTF-8. The caller's tag is passed back unchanged with either the text or the exception's
 * message, so one listener can tell several requests apart. The activity is used only for
 * runOnUiThread.
 */
package com.my.xtreme;

import android.app.Activity;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Makes one HTTP request off the UI thread and hands the body, or the failure's message, to the
 * listener on the activity's UI thread.
 */
public class RequestNetwork {
	
	private Activity activity;
	
	public RequestNetwork(Activity _activity) {
		activity = _activity;
	}
	
	public void startRequestNetwork(final String _method, final String _url, final String _tag, final RequestListener _listener) {
		new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					HttpURLConnection _connection = (HttpURLConnection) new URL(_url).openConnection();
					_connection.setRequestMethod(_method);
					_connection.setConnectTimeout(15000);
					_connection.setReadTimeout(15000);
					ByteArrayOutputStream _body = new ByteArrayOutputStream();
					// getInputStream throws for error statuses such as 404, so those arrive as
					// errors. disconnect runs in finally whether reading succeeds or not.
					try (InputStream _in = _connection.getInputStream()) {
						byte[] _buffer = new byte[8192];
						for (int _n; (_n = _in.read(_buffer)) != -1; ) {
							_body.write(_buffer, 0, _n);
						}
					} finally {
						_connection.disconnect();
					}
					final String _response = _body.toString("UTF-8");
					activity.runOnUiThread(new Runnable() {
						@Override
						public void run() {
							_listener.onResponse(_tag, _response);
						}
					});
				} catch (final Exception _e) {
					activity.runOnUiThread(new Runnable() {
						@Override
						public void run() {
							_listener.onErrorResponse(_tag, _e.getMessage());
						}
					});
				}
			}
		}).start();
	}
	
	public interface RequestListener {
		void onResponse(String _tag, String _response);
		void onErrorResponse(String _tag, String _message);
	}
}
