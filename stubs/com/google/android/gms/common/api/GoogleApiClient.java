// Stand-in for Play Games' record of a player: what the player sent to the game's server.
package com.google.android.gms.common.api;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * The real GoogleApiClient is abstract and holds no such maps.
 */
public class GoogleApiClient {
	public final Map<String, Integer> scores = new HashMap<>(), steps = new HashMap<>();
	public final Set<String> unlocked = new HashSet<>();
}
