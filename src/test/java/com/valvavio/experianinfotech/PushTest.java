/*
 * Checks push registration and messages through GCMRegistrar and GCMBaseIntentService. Home starts
 * GCMIntentService with a new registration id, and that id reaches the server's device list. A
 * pushed RECEIVE intent shows its message as a toast. Unregistering clears the on-server flag only
 * after the server has answered.
 */
package com.valvavio.experianinfotech;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;

import com.google.android.gcm.GCMRegistrar;

import java.util.Arrays;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class PushTest extends AppTest {

	@Test
	public void homeRegistersTheDeviceOnTheServer() {
		mainactivit home = Robolectric.buildActivity(mainactivit.class).setup().get();
		// The intent carries a random UUID id. Robolectric records started services without
		// running them, so the test runs the intent itself.
		Intent registration = shadowOf(home).getNextStartedService();
		assertEquals(GCMIntentService.class.getName(), registration.getComponent().getClassName());
		Robolectric.buildService(GCMIntentService.class, registration).create().startCommand(0, 1);
		waitFor(() -> GCMRegistrar.isRegisteredOnServer(home));
		// The list holds just this id, so registration sent it once.
		assertEquals(Arrays.asList(GCMRegistrar.getRegistrationId(home)), server.devices);
	}

	@Test
	public void pushedMessageShowsOnHome() {
		Robolectric.buildActivity(mainactivit.class).setup();
		Intent push = new Intent("com.google.android.c2dm.intent.RECEIVE").putExtra("message", "Paryushan starts today");
		Robolectric.buildService(GCMIntentService.class, push).create().startCommand(0, 1);
		waitFor(() -> "Paryushan starts today".equals(ShadowToast.getTextOfLatestToast()));
	}

	@Test
	public void unregisteringRemovesTheDeviceOnlyWhenTheServerAnswers() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		ServerUtilities.register(context, "device-1", CommonUtilities.SENDER_ID);
		assertTrue(server.devices.contains("device-1"));
		// With the server unreachable, the on-server flag stays set, so a failed call doesn't mark
		// the device as removed.
		withoutServer(() -> ServerUtilities.unregister(context, "device-1"));
		assertTrue(GCMRegistrar.isRegisteredOnServer(context));
		// The server removes the id found in the JSON body of the "/unregister" call.
		ServerUtilities.unregister(context, "device-1");
		assertFalse(server.devices.contains("device-1"));
		assertFalse(GCMRegistrar.isRegisteredOnServer(context));
	}
}
