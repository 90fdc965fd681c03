/*
 * Holds the mod's namespace constant, which other classes use for resource locations and id
 * checks; init does nothing.
 */
package com.github.obnebex.tenmetalworks;

public final class Tenmetalworks {
    public static final String MOD_ID = "tenmetalworks";

    public static void init() {
    }
}
