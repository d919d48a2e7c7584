/*
 * Holds the app's C2D_MESSAGE permission name as a string constant.
 */
package com.quadania.jok3r.emojifytext;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE = "com.quadania.jok3r.emojifytext.permission.C2D_MESSAGE";
    }
}
