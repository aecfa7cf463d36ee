package com.huawei.hms.jos.games;

import android.util.Log;

import com.huawei.hmf.tasks.Task;
import com.huawei.hms.jos.games.player.Player;

/**
 * Stand-in for the HMS game players client (not served by any reachable registry). The player is
 * found unless a test has set playerFailure.
 */
public class PlayersClient {
    /**
     * The failure getGamePlayer answers with; null means success. Only tests set it.
     */
    public static Exception playerFailure;

    public Task<Player> getGamePlayer() {
        Log.i("PlayersClient", "getGamePlayer " + (playerFailure == null ? "found" : "failed: " + playerFailure));
        if (playerFailure != null) {
            return Task.forException(playerFailure);
        }
        return Task.forResult(new Player());
    }
}
