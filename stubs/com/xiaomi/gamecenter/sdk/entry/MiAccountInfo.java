/* Stand-in for the game-center sign-in service's account of a logged-in player. */
package com.xiaomi.gamecenter.sdk.entry;

public class MiAccountInfo {
}
