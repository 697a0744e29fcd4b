/*
 * Drives PlayService under Robolectric, with the stub GameHelper deciding sign-in and
 * ShadowPlayService recording each state the activity reports to the engine as "signedIn pending".
 * Every test gets a fresh activity already taken through launch. Sign-in is finished by returning
 * a result for the request-9001 activity the helper started. The leaderboard and achievement
 * screens are recognised by request code 11999.
 */
package com.galbenex.agk_player;

import static android.app.Activity.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.google.android.gms.common.api.GoogleApiClient;

import engine.ShadowNativeActivity.ShadowPlayService;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;

@RunWith(RobolectricTestRunner.class)
public class PlayServiceTest {
	/**
	 * setup() runs create, start and resume, so the launch-time silent sign-in has already been
	 * reported before any test body runs.
	 */
	private final ActivityController<PlayService> controller = Robolectric.buildActivity(PlayService.class).setup();
	private final PlayService activity = controller.get();
	private final List<String> told = Shadow.<ShadowPlayService>extract(activity).told;

	private String last() {
		return told.get(told.size() - 1);
	}

	private Intent started(int requestCode) {
		var started = shadowOf(activity).getNextStartedActivityForResult();
		assertEquals(requestCode, started.requestCode);
		return started.intent;
	}

	private Intent signInStarted() {
		// A user sign-in attempt first tells the engine "false true", meaning signed out with the
		// result pending.
		assertEquals("false true", last());
		return started(9001);
	}

	private GoogleApiClient signIn(int result) {
		activity.postStartSignIn();
		shadowOf(activity).receiveResult(signInStarted(), result, null);
		// This is null after RESULT_CANCELED, since the stub helper only creates a client on
		// success.
		return activity.serviceHelper.getApiClient();
	}

	@Test
	public void launchTellsEngineSilentSignInFailed() {
		assertEquals("[false true, false false]", told.toString());
	}

	@Test
	public void userSignIn() {
		signIn(RESULT_CANCELED);
		assertEquals("false false", last());
		signIn(RESULT_OK);
		assertEquals("true false", last());
	}

	@Test
	public void stopAndStartSignsInSilently() {
		signIn(RESULT_OK);
		// Stopping drops the helper's client but keeps its player, so the silent sign-in on
		// restart succeeds with the same record.
		controller.stop();
		assertFalse(activity.serviceHelper.isSignedIn());
		assertEquals("false true", last());
		controller.restart();
		assertEquals("true false", last());
	}

	@Test
	public void showLeaderboardsAndAchievements() {
		activity.postShowLeaderboards("lb");
		// While signed out, asking for either screen starts sign-in instead of the screen.
		signInStarted();
		activity.postShowAchievements();
		signInStarted();
		signIn(RESULT_OK);
		activity.postShowLeaderboards("lb");
		assertEquals("lb", started(11999).getStringExtra("leaderboard"));
		activity.postShowAchievements();
		started(11999);
	}

	@Test
	public void scoresAndAchievementsOnlyWhenSignedIn() {
		activity.postSubmitScore("lb", 7);
		assertNull(shadowOf(activity).getNextStartedActivityForResult());
		GoogleApiClient client = signIn(RESULT_OK);
		activity.postSubmitScore("lb", 5);
		activity.postUnlockAchievement("a");
		activity.postIncrementAchievement("b", 2);
		activity.postIncrementAchievement("b", 3);
		// Only calls made after sign-in are recorded, so the score of 7 is absent and the two
		// increments add up to 5.
		assertEquals("{lb=5}", client.scores.toString());
		assertEquals("[a]", client.unlocked.toString());
		assertEquals("{b=5}", client.steps.toString());
	}

	@Test
	public void findAchievement() {
		assertEquals("CgkI9Iqpid0cEAIQAw", activity.findAchievement(1));
		assertEquals("CgkI9Iqpid0cEAIQBA", activity.findAchievement(2));
		assertEquals("", activity.findAchievement(0));
	}
}
