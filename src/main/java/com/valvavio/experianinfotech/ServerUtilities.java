package com.valvavio.experianinfotech;

import android.content.Context;
import android.util.Log;

import com.google.android.gcm.GCMRegistrar;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;

import org.json.JSONException;
import org.json.JSONObject;

public final class ServerUtilities {

	private static final int MAX_ATTEMPTS = 5;
	private static final int BACKOFF_MILLI_SECONDS = 2000;
	private static final Random random = new Random();

	/**
	 * Blocks the calling thread across up to five attempts with sleeps between them, so it must
	 * not run on the main thread.
	 */
	static void register(final Context context, final String regId,
			final String senderid) {
		Log.i(CommonUtilities.TAG, "registering device (regId = " + regId + ")");

		String finalurl = "http://www.push-service.example/Messaging/Device/RegisterDevice?projectId="
				+ senderid + "&regId=" + regId;

		Map<String, String> params = new HashMap<String, String>();
		params.put("regId", regId);
		params.put("senderid", senderid);

		// The first wait is 2000 to 2999 ms and doubles after each failure. Starting at 2500, the
		// waits are 2500, 5000, 10000 and 20000 ms, because no sleep follows the fifth attempt.
		long backoff = BACKOFF_MILLI_SECONDS + random.nextInt(1000);

		// Once GCM returns a registration id, we need to register on our server
		// As the server might be down, we will retry it a couple
		// times.
		for (int i = 1; i <= MAX_ATTEMPTS; i++) {
			Log.d(CommonUtilities.TAG, "Attempt #" + i + " to register");
			try {
				post(finalurl, params);
				// The device is marked as registered on the server only after post returns without
				// throwing.
				GCMRegistrar.setRegisteredOnServer(context, true);
				return;
			} catch (IOException e) {
				// Here we are simplifying and retrying on any error; in a real
				// application, it should retry only on unrecoverable errors
				// (like HTTP error code 503).
				Log.e(CommonUtilities.TAG, "Failed to register on attempt " + i + ":"
						+ e);
				// The last failure ends the loop without sleeping and leaves the server flag
				// unchanged.
				if (i == MAX_ATTEMPTS) {
					break;
				}
				try {
					Log.d(CommonUtilities.TAG, "Sleeping for " + backoff + " ms before retry");
					Thread.sleep(backoff);
				} catch (InterruptedException e1) {
					// Activity finished before we complete - exit.
					Log.d(CommonUtilities.TAG, "Thread interrupted: abort remaining retries!");
					// Sleep clears the interrupt status, so it is set again here for callers to
					// see.
					Thread.currentThread().interrupt();
					return;
				}
				// increase backoff exponentially
				backoff *= 2;
			}
		}
	}

	/**
	 * Unregister this account/device pair within the server.
	 */
	static void unregister(final Context context, final String regId) {
		Log.i(CommonUtilities.TAG, "unregistering device (regId = " + regId + ")");
		String serverUrl = "http://www.push-service.example/Messaging/Device/RegisterDevice?/unregister";
		Map<String, String> params = new HashMap<String, String>();
		params.put("regId", regId);
		try {
			post(serverUrl, params);
			// The flag is cleared only when post succeeds; on failure it stays as it was.
			GCMRegistrar.setRegisteredOnServer(context, false);

		} catch (IOException e) {
			// At this point the device is unregistered from GCM, but still
			// registered in the our server.
			// We could try to unregister again, but it is not necessary:
			// if the server tries to send a message to the device, it will get
			// a "NotRegistered" error message and should unregister the device.
		}
	}

	/**
	 * Issue a request to the server.
	 * 
	 * @param endpoint
	 *            request address.
	 * @param params
	 *            request parameters.
	 * 
	 * @throws IOException
	 *             when the request gets no answer.
	 */
	private static void post(String endpoint, Map<String, String> params)
			throws IOException {

		JSONObject deviceObj = new JSONObject();
		try {
			deviceObj.put("regId", params.get("regId"));
			deviceObj.put("senderid", params.get("senderid"));

		} catch (JSONException e) {
			e.printStackTrace();
		}

		JSONParser parser = new JSONParser();
		if (parser.getJSONFromUrl(endpoint, deviceObj) == null) {
			throw new IOException("No answer from " + endpoint);
		}
	}
}
