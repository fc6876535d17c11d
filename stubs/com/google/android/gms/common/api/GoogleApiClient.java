/*
 * Stand-in for Google Play services' client, which no registry serves: it only knows whether the
 * player signed in.
 */
package com.google.android.gms.common.api;

/**
 * Unlike the real abstract client, this is a plain class that has no connection.
 */
public class GoogleApiClient {
    public boolean signedIn;
}
