/*
 * Mutable holder for a Facebook login result. It keeps the access-token details (application, user
 * id, token, expiry, last refresh, granted and declined permissions) and a nested UserData with
 * id, name and picture. Every field starts null and has a plain getter and setter, so callers must
 * null-check any value they did not set. Nesting runs UserData, then PictureDTO, then DataDTO, so
 * reaching the picture URL takes three null checks.
 */
package com.dalrizo.thirdPartyPlatform.model;

import java.util.ArrayList;

import androidx.annotation.Nullable;

public final class STY_FacebookResult {
   @Nullable
   private String applicationId;
   @Nullable
   private ArrayList<?> declinedPermissions;
   /**
    * A boxed Boolean, so this can be null as well as true or false. Unboxing it into a boolean
    * throws NullPointerException while it is unset.
    */
   @Nullable
   private Boolean isExpired;
   /**
    * Boxed, so null means unset rather than zero; the same holds for lastRefresh.
    */
   @Nullable
   private Long expires;
   @Nullable
   private ArrayList<?> grantedPermissions;
   @Nullable
   private Long lastRefresh;
   @Nullable
   private String token;
   @Nullable
   private String userId;
   /**
    * Set on its own, independent of the token fields, so a result can carry a token with no user
    * data.
    */
   @Nullable
   private UserData userData;

   @Nullable
   public final String getApplicationId() {
      return this.applicationId;
   }

   @Nullable
   public final ArrayList<?> getDeclinedPermissions() {
      return this.declinedPermissions;
   }

   @Nullable
   public final Long getExpires() {
      return this.expires;
   }

   @Nullable
   public final ArrayList<?> getGrantedPermissions() {
      return this.grantedPermissions;
   }

   @Nullable
   public final Long getLastRefresh() {
      return this.lastRefresh;
   }

   @Nullable
   public final String getToken() {
      return this.token;
   }

   @Nullable
   public final UserData getUserData() {
      return this.userData;
   }

   @Nullable
   public final String getUserId() {
      return this.userId;
   }

   /**
    * The getter for isExpired keeps the field's name, while its setter is setExpired.
    */
   @Nullable
   public final Boolean isExpired() {
      return this.isExpired;
   }

   public final void setApplicationId(@Nullable String applicationId) {
      this.applicationId = applicationId;
   }

   public final void setDeclinedPermissions(@Nullable ArrayList<?> declinedPermissions) {
      this.declinedPermissions = declinedPermissions;
   }

   public final void setExpired(@Nullable Boolean isExpired) {
      this.isExpired = isExpired;
   }

   public final void setExpires(@Nullable Long expires) {
      this.expires = expires;
   }

   public final void setGrantedPermissions(@Nullable ArrayList<?> grantedPermissions) {
      this.grantedPermissions = grantedPermissions;
   }

   public final void setLastRefresh(@Nullable Long lastRefresh) {
      this.lastRefresh = lastRefresh;
   }

   public final void setToken(@Nullable String token) {
      this.token = token;
   }

   public final void setUserData(@Nullable UserData userData) {
      this.userData = userData;
   }

   public final void setUserId(@Nullable String userId) {
      this.userId = userId;
   }

   /**
    * Static nested class, so it can be built and filled without an outer result and attached later
    * with setUserData.
    */
   public static final class UserData {
      @Nullable
      private String id;
      @Nullable
      private String name;
      @Nullable
      private PictureDTO picture;

      @Nullable
      public final String getId() {
         return this.id;
      }

      @Nullable
      public final String getName() {
         return this.name;
      }

      @Nullable
      public final PictureDTO getPicture() {
         return this.picture;
      }

      public final void setId(@Nullable String id) {
         this.id = id;
      }

      public final void setName(@Nullable String name) {
         this.name = name;
      }

      public final void setPicture(@Nullable PictureDTO picture) {
         this.picture = picture;
      }

      /**
       * Holds only data, so the picture fields sit one level deeper, in DataDTO.
       */
      public static final class PictureDTO {
         @Nullable
         private DataDTO data;

         @Nullable
         public final DataDTO getData() {
            return this.data;
         }

         public final void setData(@Nullable DataDTO data) {
            this.data = data;
         }

         /**
          * Width and height are boxed Integers, so an absent size stays null instead of reading as
          * 0.
          */
         public static final class DataDTO {
            @Nullable
            private Integer height;
            @Nullable
            private Boolean is_silhouette;
            @Nullable
            private String url;
            @Nullable
            private Integer width;

            @Nullable
            public final Integer getHeight() {
               return this.height;
            }

            @Nullable
            public final String getUrl() {
               return this.url;
            }

            @Nullable
            public final Integer getWidth() {
               return this.width;
            }

            /**
             * The accessors follow the underscored field name: is_silhouette() to read and
             * set_silhouette() to write.
             */
            @Nullable
            public final Boolean is_silhouette() {
               return this.is_silhouette;
            }

            public final void setHeight(@Nullable Integer height) {
               this.height = height;
            }

            public final void setUrl(@Nullable String url) {
               this.url = url;
            }

            public final void setWidth(@Nullable Integer width) {
               this.width = width;
            }

            public final void set_silhouette(@Nullable Boolean is_silhouette) {
               this.is_silhouette = is_silhouette;
            }
         }
      }
   }
}
