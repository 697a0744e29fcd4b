// Stand-in for Play Games leaderboards and achievements: kept on the player's client.
package com.google.android.gms.games;

import android.content.Intent;

import com.google.android.gms.common.api.GoogleApiClient;

public class Games {
	public static class Leaderboards {
		public static Intent getLeaderboardIntent(GoogleApiClient client, String leaderboard) {
			return new Intent("SHOW_LEADERBOARD").putExtra("leaderboard", leaderboard);
		}

		public static void submitScore(GoogleApiClient client, String leaderboard, int score) {
			// This always keeps the larger score, whereas Play Games follows each leaderboard's
			// sort order.
			client.scores.merge(leaderboard, score, Math::max);
		}
	}

	public static class Achievements {
		public static Intent getAchievementsIntent(GoogleApiClient client) {
			return new Intent("SHOW_ACHIEVEMENTS");
		}

		public static void unlock(GoogleApiClient client, String achievement) {
			client.unlocked.add(achievement);
		}

		public static void increment(GoogleApiClient client, String achievement, int steps) {
			client.steps.merge(achievement, steps, Integer::sum);
		}
	}
}
