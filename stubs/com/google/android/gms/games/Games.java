// Stand-in for Play Games leaderboards and achievements: kept on the player's client.
package com.google.android.gms.games;

import android.content.Intent;

import com.google.android.gms.common.api.GoogleApiClient;

public class Games {
	public static class Leaderboards {
		public static Intent getLeaderboardIntent(GoogleApiClient c, String leaderboard) {
			return new Intent("SHOW_LEADERBOARD").putExtra("leaderboard", leaderboard);
		}

		public static void submitScore(GoogleApiClient c, String leaderboard, int score) {
			c.scores.merge(leaderboard, score, Math::max);
		}
	}

	public static class Achievements {
		public static Intent getAchievementsIntent(GoogleApiClient c) {
			return new Intent("SHOW_ACHIEVEMENTS");
		}

		public static void unlock(GoogleApiClient c, String achievement) {
			c.unlocked.add(achievement);
		}

		public static void increment(GoogleApiClient c, String achievement, int steps) {
			c.steps.merge(achievement, steps, Integer::sum);
		}
	}
}
