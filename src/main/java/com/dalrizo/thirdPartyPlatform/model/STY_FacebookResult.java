package com.dalrizo.thirdPartyPlatform.model;

import java.util.ArrayList;

import annotations.Nullable2;

/**
 * Mutable holder for a Facebook login result. Every field starts null and no setter checks its
 * input, so each getter can return null, including the Boolean and Long fields that as primitives
 * would read false and 0.
 */
public final class STY_FacebookResult {
   @Nullable2
   private String applicationId;
   /**
    * Element type is left open as ?, so readers must check or cast each entry; both null and an
    * empty list are possible.
    */
   @Nullable2
   private ArrayList<?> declinedPermissions;
   @Nullable2
   private Boolean isExpired;
   @Nullable2
   private Long expires;
   @Nullable2
   private ArrayList<?> grantedPermissions;
   @Nullable2
   private Long lastRefresh;
   @Nullable2
   private String token;
   @Nullable2
   private String userId;
   @Nullable2
   private UserData userData;

   @Nullable2
   public final String getApplicationId() {
      return this.applicationId;
   }

   @Nullable2
   public final ArrayList<?> getDeclinedPermissions() {
      return this.declinedPermissions;
   }

   @Nullable2
   public final Long getExpires() {
      return this.expires;
   }

   @Nullable2
   public final ArrayList<?> getGrantedPermissions() {
      return this.grantedPermissions;
   }

   @Nullable2
   public final Long getLastRefresh() {
      return this.lastRefresh;
   }

   @Nullable2
   public final String getToken() {
      return this.token;
   }

   @Nullable2
   public final UserData getUserData() {
      return this.userData;
   }

   @Nullable2
   public final String getUserId() {
      return this.userId;
   }

   /**
    * The getter is isExpired() while the setter is setExpired(); both use the isExpired field.
    */
   @Nullable2
   public final Boolean isExpired() {
      return this.isExpired;
   }

   public final void setApplicationId(@Nullable2 String applicationId) {
      this.applicationId = applicationId;
   }

   public final void setDeclinedPermissions(@Nullable2 ArrayList<?> declinedPermissions) {
      this.declinedPermissions = declinedPermissions;
   }

   public final void setExpired(@Nullable2 Boolean isExpired) {
      this.isExpired = isExpired;
   }

   public final void setExpires(@Nullable2 Long expires) {
      this.expires = expires;
   }

   public final void setGrantedPermissions(@Nullable2 ArrayList<?> grantedPermissions) {
      this.grantedPermissions = grantedPermissions;
   }

   public final void setLastRefresh(@Nullable2 Long lastRefresh) {
      this.lastRefresh = lastRefresh;
   }

   public final void setToken(@Nullable2 String token) {
      this.token = token;
   }

   public final void setUserData(@Nullable2 UserData userData) {
      this.userData = userData;
   }

   public final void setUserId(@Nullable2 String userId) {
      this.userId = userId;
   }

   /**
    * Reaching the picture URL takes getPicture().getData().getUrl(), and any link in that chain
    * may be null.
    */
   public static final class UserData {
      @Nullable2
      private String id;
      @Nullable2
      private String name;
      @Nullable2
      private PictureDTO picture;

      @Nullable2
      public final String getId() {
         return this.id;
      }

      @Nullable2
      public final String getName() {
         return this.name;
      }

      @Nullable2
      public final PictureDTO getPicture() {
         return this.picture;
      }

      public final void setId(@Nullable2 String id) {
         this.id = id;
      }

      public final void setName(@Nullable2 String name) {
         this.name = name;
      }

      public final void setPicture(@Nullable2 PictureDTO picture) {
         this.picture = picture;
      }

      public static final class PictureDTO {
         @Nullable2
         private DataDTO data;

         @Nullable2
         public final DataDTO getData() {
            return this.data;
         }

         public final void setData(@Nullable2 DataDTO data) {
            this.data = data;
         }

         /**
          * Height and width are boxed Integers; unboxing either to int throws NullPointerException
          * when it is unset.
          */
         public static final class DataDTO {
            @Nullable2
            private Integer height;
            @Nullable2
            private Boolean is_silhouette;
            @Nullable2
            private String url;
            @Nullable2
            private Integer width;

            @Nullable2
            public final Integer getHeight() {
               return this.height;
            }

            @Nullable2
            public final String getUrl() {
               return this.url;
            }

            @Nullable2
            public final Integer getWidth() {
               return this.width;
            }

            /**
             * Accessor names keep the field's snake_case: is_silhouette() reads it and
             * set_silhouette() writes it.
             */
            @Nullable2
            public final Boolean is_silhouette() {
               return this.is_silhouette;
            }

            public final void setHeight(@Nullable2 Integer height) {
               this.height = height;
            }

            public final void setUrl(@Nullable2 String url) {
               this.url = url;
            }

            public final void setWidth(@Nullable2 Integer width) {
               this.width = width;
            }

            public final void set_silhouette(@Nullable2 Boolean is_silhouette) {
               this.is_silhouette = is_silhouette;
            }
         }
      }
   }
}
