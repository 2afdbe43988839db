package com.dalrizo.thirdPartyPlatform.firebase;

import org.jetbrains.annotations.NotNull;

import session.AuthSession;

public final class FirebaseAuthManager {
   /**
    * Shared static field, null until initAuth runs.
    */
   @androidx.annotation.Nullable
   public static AuthSession auth;
   @NotNull
   public static final FirebaseAuthManager INSTANCE;

   /**
    * Each call replaces the shared session.
    */
   public final void initAuth() {
      auth = AuthSession.create();
   }

   @androidx.annotation.Nullable
   public final AuthSession getAuth() {
      return auth;
   }

   static {
      INSTANCE = new FirebaseAuthManager();
   }
}
