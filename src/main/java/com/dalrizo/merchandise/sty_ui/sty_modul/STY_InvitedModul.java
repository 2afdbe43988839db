/*
 * Stores an invite code, an activity id, a share image and share text.
 */
package com.dalrizo.merchandise.sty_ui.sty_modul;

public class STY_InvitedModul {

    public String code;
    public String invite_activity_id;
    public String share_image;
    public String share_text;

}
