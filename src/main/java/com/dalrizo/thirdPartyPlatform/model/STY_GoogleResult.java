package com.dalrizo.thirdPartyPlatform.model;

import annotations.Nullable2;

/**
 * Mutable holder for a Google sign-in result. All six fields are Strings that start null, and
 * every setter accepts null, so each getter, including getId and getEmail, may return null;
 * nothing here checks format or emptiness.
 */
public final class STY_GoogleResult {
   @Nullable2
   private String displayName;
   @Nullable2
   private String email;
   @Nullable2
   private String id;
   @Nullable2
   private String idToken;
   @Nullable2
   private String photoUrl;
   @Nullable2
   private String serverAuthCode;

   @Nullable2
   public final String getDisplayName() {
      return this.displayName;
   }

   @Nullable2
   public final String getEmail() {
      return this.email;
   }

   @Nullable2
   public final String getId() {
      return this.id;
   }

   @Nullable2
   public final String getIdToken() {
      return this.idToken;
   }

   @Nullable2
   public final String getPhotoUrl() {
      return this.photoUrl;
   }

   @Nullable2
   public final String getServerAuthCode() {
      return this.serverAuthCode;
   }

   public final void setDisplayName(@Nullable2 String displayName) {
      this.displayName = displayName;
   }

   public final void setEmail(@Nullable2 String email) {
      this.email = email;
   }

   public final void setId(@Nullable2 String id) {
      this.id = id;
   }

   public final void setIdToken(@Nullable2 String idToken) {
      this.idToken = idToken;
   }

   public final void setPhotoUrl(@Nullable2 String photoUrl) {
      this.photoUrl = photoUrl;
   }

   public final void setServerAuthCode(@Nullable2 String serverAuthCode) {
      this.serverAuthCode = serverAuthCode;
   }
}
