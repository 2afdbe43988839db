/*
 * Mutable holder for a Google sign-in result: display name, email, id, ID token, photo URL and
 * server auth code, all kept as strings. Each field starts null and has a plain getter and setter,
 * so a value a caller never set reads back as null.
 */
package com.dalrizo.thirdPartyPlatform.model;

import androidx.annotation.Nullable;

public final class STY_GoogleResult {
   @Nullable
   private String displayName;
   @Nullable
   private String email;
   @Nullable
   private String id;
   /**
    * The ID token and the server auth code are stored separately, and setting one leaves the other
    * unchanged.
    */
   @Nullable
   private String idToken;
   @Nullable
   private String photoUrl;
   @Nullable
   private String serverAuthCode;

   @Nullable
   public final String getDisplayName() {
      return this.displayName;
   }

   @Nullable
   public final String getEmail() {
      return this.email;
   }

   @Nullable
   public final String getId() {
      return this.id;
   }

   @Nullable
   public final String getIdToken() {
      return this.idToken;
   }

   /**
    * The photo URL is kept as a String, not a parsed URI, so callers must parse it and handle null
    * themselves.
    */
   @Nullable
   public final String getPhotoUrl() {
      return this.photoUrl;
   }

   @Nullable
   public final String getServerAuthCode() {
      return this.serverAuthCode;
   }

   public final void setDisplayName(@Nullable String displayName) {
      this.displayName = displayName;
   }

   public final void setEmail(@Nullable String email) {
      this.email = email;
   }

   public final void setId(@Nullable String id) {
      this.id = id;
   }

   public final void setIdToken(@Nullable String idToken) {
      this.idToken = idToken;
   }

   public final void setPhotoUrl(@Nullable String photoUrl) {
      this.photoUrl = photoUrl;
   }

   public final void setServerAuthCode(@Nullable String serverAuthCode) {
      this.serverAuthCode = serverAuthCode;
   }
}
