// A stand-in for Firebase Authentication (com.google.firebase:firebase-auth, not served here): a plain sign-in
// stand-in with no signed-in user.
package com.google.firebase.auth;

public final class FirebaseAuth {
    private static final FirebaseAuth INSTANCE = new FirebaseAuth();

    /**
     * Here no initialized FirebaseApp is needed, whereas Firebase's getInstance throws
     * IllegalStateException without one.
     */
    public static FirebaseAuth getInstance() {
        return INSTANCE;
    }
}
