/*
 * STAND-IN for the online leaderboard service (a game server that collected
 * every player's club and points and sent back a world ranking). That server is not part of this
 * project and is not rebuilt. This class keeps the same role with no network at all: it stores
 * only what this device submits (club name and points) in the device's SharedPreferences and
 * returns the ranking of those entries.
 */
package leaderboard;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

public class Leaderboard {

	/** Name of the SharedPreferences file: one int entry per club name, the club's best points. */
	private static final String PREFS = "leaderboard";

	/** One line of the ranking. */
	public static class Entry {
		public final String club;
		public final int points;

		public Entry(String club, int points) {
			this.club = club;
			this.points = points;
		}
	}

	private final SharedPreferences prefs;

	public Leaderboard(Context context) {
		prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
	}

	/**
	 * Records a club's points. Like a score leaderboard it keeps the best value per club, so a
	 * lower total (a new season starts at 0) does not replace a higher one. An empty name is
	 * ignored.
	 */
	public void submit(String club, int points) {
		if (club == null || club.length() == 0) {
			return;
		}
		if (prefs.contains(club) && prefs.getInt(club, 0) >= points) {
			return;
		}
		prefs.edit().putInt(club, points).commit();
	}

	/** All stored entries, highest points first; equal points are ordered by club name. */
	public List<Entry> getRanking() {
		List<Entry> ranking = new ArrayList<Entry>();
		for (Map.Entry<String, ?> e : prefs.getAll().entrySet()) {
			if (e.getValue() instanceof Integer) {
				ranking.add(new Entry(e.getKey(), (Integer) e.getValue()));
			}
		}
		Collections.sort(ranking, new Comparator<Entry>() {
			public int compare(Entry a, Entry b) {
				if (a.points != b.points) {
					return b.points - a.points;
				}
				return a.club.compareTo(b.club);
			}
		});
		return ranking;
	}
}
