/*
 * Keeps one static FirebaseAuth reference behind a singleton. auth stays null until initAuth is
 * called, so getAuth returns null before that.
 */
package com.dalrizo.thirdPartyPlatform.firebase;

import org.jetbrains.annotations.NotNull;

import com.google.firebase.auth.FirebaseAuth;

public final class FirebaseAuthManager {
   @androidx.annotation.Nullable
   public static FirebaseAuth auth;
   @NotNull
   public static final FirebaseAuthManager INSTANCE;

   public final void initAuth() {
      auth = FirebaseAuth.getInstance();
   }

   @androidx.annotation.Nullable
   public final FirebaseAuth getAuth() {
      return auth;
   }

   static {
      INSTANCE = new FirebaseAuthManager();
   }
}
