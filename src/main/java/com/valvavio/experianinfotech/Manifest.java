package com.valvavio.experianinfotech;

/**
 * C2D_MESSAGE is this package name followed by ".permission.C2D_MESSAGE".
 */
public final class Manifest {
    public static final class permission {
        /**
         * Used for permitting your application to receive push notifications from 
         * Google Cloud Messaging (GCM).
         */
        public static final String C2D_MESSAGE=
            "com.valvavio.experianinfotech.permission.C2D_MESSAGE";
    }
}
