/*
 * Connects a NativeActivity to Google Play Games through GameHelper, which is created and set up
 * only when the app_id string resource is non-empty. Lifecycle calls and activity results are
 * passed on to the helper, and its sign-in callbacks report the state to native code through
 * native_ReportSignInState. Each post method queues its work on the UI thread with runOnUiThread.
 * It acts only when the user is signed in; the leaderboard and achievement screens start a sign-in
 * instead.
 */
package com.galbenex.agk_player;

import android.app.NativeActivity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.google.android.gms.games.Games;
import com.google.example.games.basegameutils.GameHelper;
import com.npgames.keepin.free.R;

public class PlayService extends NativeActivity implements GameHelper.GameHelperListener

{	
	GameHelper serviceHelper;
	private static final int RC_UNUSED = 11999;
	/**
	 * Set to 1 once the helper is set up; the lifecycle overrides check it because serviceHelper
	 * stays null when app_id is empty.
	 */
	private static int playServiceUsed = 0;
	private static String LEADERBOARD_ID;
	 
	/**
	 * Arguments are (signedIn, pending): success sends (true, false), failure sends (false, false)
	 * and a sign-in in progress sends (false, true).
	 */
	private native void native_ReportSignInState(boolean signedIn, boolean pending);
	
	
	
    static {
            // The static block loads the library when the class loads, before any native method
            // can be called.
            System.loadLibrary("android_player");
    }
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (!getResources().getString(R.string.app_id).equals("")) {
                    // 7 requests the games, Plus and app state clients
                    serviceHelper = new GameHelper(this, 7);
                    serviceHelper.setup(this);
                    playServiceUsed = 1;
            }
            
    }
	

    @Override
    public void onSignInSucceeded() {
    	Log.w( "Play Service", "Signed In!" );
        native_ReportSignInState(true, false);
        
    }
    
    @Override
    public void onSignInFailed() {
    	Log.w( "Play Service", "Sign In Failed!" );
        native_ReportSignInState(false, false);
    	
    }
    
    @Override
    public void onStart() {
    	super.onStart();
    	if (playServiceUsed == 1) {
    		// Reports the sign-in as pending before the helper's start, so the later success or
    		// failure callback settles the state.
    		native_ReportSignInState(false, true);
    		serviceHelper.onStart(this);
    	}
	}
    
    @Override
    public void onStop() {
    	super.onStop();
    	if (playServiceUsed == 1) {
    		native_ReportSignInState(false, true);
    		serviceHelper.onStop();
    	}
    }
    
     @Override
	public void onActivityResult( int request, int response, Intent data ) {
	 	super.onActivityResult(request, response, data);
	 	if (playServiceUsed == 1) {
	 		// Passes results from screens the helper launched back to it, including the ones
	 		// started with RC_UNUSED.
	 		serviceHelper.onActivityResult(request, response, data);
	 	}
	}

	public void postShowLeaderboards(final String leaderboard) 
	{
		Log.w( "Play Service", "Show Leaders" );
		Log.d( "Play Service", "Input String = " + leaderboard);
		runOnUiThread(new Runnable() {
			
			@Override
			public void run() {
				if (serviceHelper.isSignedIn()) {
					startActivityForResult( Games.Leaderboards.getLeaderboardIntent(serviceHelper.getApiClient(), leaderboard), RC_UNUSED);
				}
				else {
					postStartSignIn();
				}
			}
		});
	}
	
	public void postShowAchievements() 
	{
		runOnUiThread(new Runnable() {
			
			@Override
			public void run() {
				if (serviceHelper.isSignedIn()) {
					startActivityForResult( Games.Achievements.getAchievementsIntent(serviceHelper.getApiClient()), RC_UNUSED);
				}
				else {
					postStartSignIn();
				}
			}
		});
	}
	
	public void postStartSignIn() 
	{
			runOnUiThread(new Runnable() {
			
				@Override
				public void run() {
					// Tells native code the sign-in is pending before the user-initiated flow
					// begins.
					native_ReportSignInState(false, true);
					serviceHelper.beginUserInitiatedSignIn();
				}
			});
	}
	
	public void postSubmitScore( final String leaderboard, final int score ) 
	{
		runOnUiThread(new Runnable() {
			
			@Override
			public void run() {
				// When the user is not signed in, the score is dropped without any sign-in attempt
				// or report.
				if (serviceHelper.isSignedIn()) {
					Games.Leaderboards.submitScore(serviceHelper.getApiClient(), leaderboard, score);
				}
			}
		});
	}
	
	public void postUnlockAchievement( final String ach )
	{
		runOnUiThread(new Runnable() {
			
			@Override
			public void run() {
				if (serviceHelper.isSignedIn()) {
					Games.Achievements.unlock(serviceHelper.getApiClient(), ach);
				}
			}
		});
	}
	
	public void postIncrementAchievement( final String ach, final int steps ) 
	{
		runOnUiThread(new Runnable() {
			
			@Override
			public void run() {
				if (serviceHelper.isSignedIn()) {
					Games.Achievements.increment(serviceHelper.getApiClient(), ach, steps);
				}
			}
		});
	}
	
	// Maps an achievement index to its Play Games achievement ID, or "" if unknown
	public String findAchievement( final int achievementIndex )
	{
		String foundID = "";
		// For example, index 2 returns the second ID, while 0 or 3 fall to default and return "".
		switch (achievementIndex) 
		{
		case 1:
			foundID = "CgkI9Iqpid0cEAIQAw";
			break;
		case 2:
			foundID = "CgkI9Iqpid0cEAIQBA";
			break;
		default:
			break;
		}
		return foundID;
		
	}

}
