// Stand-in for the Play Games sign-in helper: its own sign-in screen decides; no Google service is asked.
package com.google.example.games.basegameutils;

import android.app.Activity;
import android.content.Intent;

import com.google.android.gms.common.api.GoogleApiClient;

public class GameHelper {
	public interface GameHelperListener {
		void onSignInFailed();
		void onSignInSucceeded();
	}

	static final int RC_SIGN_IN = 9001;
	private final Activity activity;
	private GameHelperListener listener;
	private GoogleApiClient player;
	private GoogleApiClient client;

	/**
	 * clientsToUse is ignored here.
	 */
	public GameHelper(Activity activity, int clientsToUse) {
		this.activity = activity;
	}

	public void setup(GameHelperListener listener) {
		this.listener = listener;
	}

	public void onStart(Activity act) {
		// This reports at once, based on whether a player has ever signed in, whereas the real
		// helper connects to Google and reports later.
		report(player != null);
	}

	public void onStop() {
		client = null;
	}

	public void onActivityResult(int request, int response, Intent data) {
		if (request == RC_SIGN_IN) {
			report(response == Activity.RESULT_OK);
		}
	}

	public boolean isSignedIn() {
		return client != null;
	}

	public GoogleApiClient getApiClient() {
		return client;
	}

	public void beginUserInitiatedSignIn() {
		if (isSignedIn()) {
			listener.onSignInSucceeded();
		} else {
			activity.startActivityForResult(new Intent("SIGN_IN"), RC_SIGN_IN);
		}
	}

	private void report(boolean signedIn) {
		if (signedIn) {
			client = player = player == null ? new GoogleApiClient() : player;
			listener.onSignInSucceeded();
		} else {
			listener.onSignInFailed();
		}
	}
}
