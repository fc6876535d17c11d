/*
 * Stand-in for Google Play Games' BaseGameActivity, which no registry serves. There is no account
 * to check here: sign-in always succeeds, sign-out returns to signed out.
 */
package com.google.example.games.basegameutils;

import android.app.Activity;

import com.google.android.gms.common.api.GoogleApiClient;

public abstract class BaseGameActivity extends Activity {
    private final GoogleApiClient client = new GoogleApiClient();

    public abstract void onSignInFailed();

    public abstract void onSignInSucceeded();

    public GoogleApiClient getApiClient() {
        return client;
    }

    /**
     * Succeeds at once with no account or connection, unlike the real helper, which can fail.
     */
    public void beginUserInitiatedSignIn() {
        client.signedIn = true;
        onSignInSucceeded();
    }

    public void signOut() {
        client.signedIn = false;
    }
}
