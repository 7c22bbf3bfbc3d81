/*
 * Checks the news, question and suggestion screens. News loads the news page, and a posted
 * question or suggestion lands in the server's lists. Blank text is refused, either on the device
 * or through the server's answer. Each screen alerts and goes home when there is no network.
 * Posting is asynchronous, so tests wait for the result toast before reading what the server
 * stored. After a successful send the screen opens home.
 */
package com.valvavio.experianinfotech;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.KeyEvent;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.RadioButton;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** News, questions and suggestions. */
public class MessagesTest extends AppTest {

	@Test
	public void newsLoadsItsAddress() {
		WebViewActivity news = fromHome(R.id.Buttonnews, WebViewActivity.class);
		WebView web = (WebView) news.findViewById(R.id.webview1);
		// The shadow WebView records the last address given to loadUrl.
		assertEquals("http://www.app-news.example/MbNews.aspx", shadowOf(web).getLastLoadedUrl());
	}

	@Test
	public void backWithoutHistoryOpensHomeOnce() {
		WebViewActivity news = fromHome(R.id.Buttonnews, WebViewActivity.class);
		// Back goes as a down and an up event. With no page history it starts home with
		// FLAG_ACTIVITY_CLEAR_TOP, and the null that follows shows the pair starts home only once.
		news.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		news.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		Intent home = shadowOf(news).getNextStartedActivity();
		assertEquals(mainactivit.class.getName(), home.getComponent().getClassName());
		assertTrue((home.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
		assertNull(shadowOf(news).getNextStartedActivity());
	}

	@Test
	public void questionReachesTheServer() {
		questions screen = fromHome(R.id.myquestions, questions.class);
		((EditText) screen.findViewById(R.id.questionedit)).setText("What is samayik?");
		((RadioButton) screen.findViewById(R.id.rdb2)).setChecked(true);
		click(screen, R.id.post);
		waitFor(() -> "Thank You".equals(ShadowToast.getTextOfLatestToast()));
		// The server keeps each raw JSON body, so the last entry is the one just posted.
		String sent = server.questions.get(server.questions.size() - 1);
		// The checked rdb2 button shows up in the body as the Public type.
		assertTrue(sent, sent.contains("\"QuestionDesc\":\"What is samayik?\"") && sent.contains("\"type\":\"Public\""));
		follow(screen, mainactivit.class);
	}

	@Test
	public void suggestionReachesTheServer() {
		suggestion screen = fromHome(R.id.mysuggestions, suggestion.class);
		((EditText) screen.findViewById(R.id.Suggestionedit)).setText("Add more stavans");
		click(screen, R.id.Send);
		waitFor(() -> "Thank You".equals(ShadowToast.getTextOfLatestToast()));
		assertTrue(server.suggestions.get(server.suggestions.size() - 1).contains("\"desc\":\"Add more stavans\""));
		follow(screen, mainactivit.class);
	}

	@Test
	public void emptyTextIsRefusedAndAnyOtherAnswerIsAnError() {
		questions question = fromHome(R.id.myquestions, questions.class);
		// An empty field is refused on the device with a toast, before any request is sent.
		click(question, R.id.post);
		assertEquals("Enter a question", ShadowToast.getTextOfLatestToast());
		((EditText) question.findViewById(R.id.questionedit)).setText("   ");
		// Spaces pass the local check, but the server trims them and answers "Empty text", which
		// the screen shows as "Error".
		click(question, R.id.post);
		waitFor(() -> "Error".equals(ShadowToast.getTextOfLatestToast()));
		// After an error the screen stays open, unlike after a success.
		assertFalse(question.isFinishing());

		suggestion suggest = fromHome(R.id.mysuggestions, suggestion.class);
		click(suggest, R.id.Send);
		assertEquals("Please Enter a Suggestion", ShadowToast.getTextOfLatestToast());
		((EditText) suggest.findViewById(R.id.Suggestionedit)).setText("  ");
		click(suggest, R.id.Send);
		waitFor(() -> "Error".equals(ShadowToast.getTextOfLatestToast()));
		assertFalse(suggest.isFinishing());
	}

	@Test
	public void offlineScreensAlertAndGoHome() {
		ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		// A null active network makes each screen treat the device as offline.
		shadowOf(cm).setActiveNetworkInfo(null);
		for (Class<? extends Activity> screen : new Class[] {WebViewActivity.class, questions.class, suggestion.class}) {
			Activity activity = Robolectric.buildActivity(screen).setup().get();
			AlertDialog alert = (AlertDialog) ShadowAlertDialog.getLatestDialog();
			// Only the first line of the alert message is compared.
			assertEquals("Check Internet Connectivity", shadowOf(alert).getMessage().toString().split("\n")[0]);
			alert.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
			// Lets the button's handler run before the test checks that home was started.
			idle();
			follow(activity, mainactivit.class);
		}
	}
}
