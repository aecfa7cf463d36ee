package com.huawei.hms.jos.games.player;

/**
 * Stand-in for the HMS game player (not served by any reachable registry).
 */
public class Player {
}
