package com.dalrizo.thirdPartyPlatform.firebase;

import org.jetbrains.annotations.NotNull;

import session.AuthSession;

public final class FirebaseAuthManager {
   /**
    * Shared static field, null until initAuth runs.
    */
   @annotations.Nullable2
   public static AuthSession auth;
   @NotNull
   public static final FirebaseAuthManager INSTANCE;

   /**
    * Each call replaces the shared session.
    */
   public final void initAuth() {
      auth = AuthSession.create();
   }

   @annotations.Nullable2
   public final AuthSession getAuth() {
      return auth;
   }

   static {
      INSTANCE = new FirebaseAuthManager();
   }
}
