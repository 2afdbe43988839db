/*
 * Shows a bottom dialog that lets the user share an invite through Facebook or through an SMS
 * compose screen. The constructor sets the layout, dimming and gravity and registers a convert
 * listener; when the dialog builds its view, that listener wires the close and share clicks, keeps
 * the button list container and reveals the rows named in shareTypes. Facebook sharing passes the
 * invite code, text and an image URL to STY_Tools.facebookShareLink, while SMS sharing starts an
 * ACTION_SENDTO intent carrying the text and code. populateShareButtons rebuilds buttons into the
 * stored container, so it only has an effect after the view has been converted.
 */
package com.dalrizo.merchandise.sty_utils

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.annotation.DrawableRes
import androidx.appcompat.app.AppCompatActivity

import com.facebook.share.widget.ShareDialog
import com.dalrizo.commonbase.sty_commonView.STY_SimpleLinearLayout
import com.dalrizo.commonbase.sty_nicedialog.STY_BaseNiceDialog
import com.dalrizo.commonbase.sty_nicedialog.STY_KtNiceDialog
import com.dalrizo.commonbase.sty_nicedialog.STY_ViewConvertListener
import com.dalrizo.commonbase.sty_nicedialog.ViewHolder
import com.dalrizo.commonbase.sty_utils.STY_GlobalVariable
import com.dalrizo.commonbase.sty_utils.STY_Tools
import com.dalrizo.merchandise.R
import com.dalrizo.merchandise.sty_ui.sty_modul.STY_InvitedModul

/**
 * The activity serves as the fragment host for show() and as the context for the share intents and
 * each ShareDialog it creates.
 */
class STY_InviteShareDialog(activity: AppCompatActivity, inviteCode: STY_InvitedModul?, shareTypes: List<String>?) : STY_KtNiceDialog(){

    val activity                : AppCompatActivity
    val inviteCode              : STY_InvitedModul?
    val shareTypes              : List<String>?

    private var buttonContainer         : LinearLayout?

    init {

        this.activity           = activity
        this.inviteCode         = inviteCode
        this.shareTypes         = shareTypes
        // The container stays null until convertView runs, so a call to populateShareButtons
        // before the dialog view exists does nothing.
        this.buttonContainer    = null

        setLayoutId(R.layout.sty_merchandise_invite_share_dialog)
        setDimAmount(0.4F)
        setGravity(Gravity.BOTTOM)
        setOutCancel(false)
        setConvertListener(object : STY_ViewConvertListener(){
            override fun convertView(holder: ViewHolder?, dialog: STY_BaseNiceDialog?)
            {
                holder?.getView<View>(R.id.invite_dialog_btn_close)?.setOnClickListener{ view ->onCloseClick(this@STY_InviteShareDialog, view) }

                // The invite_dialog_view area also dismisses, so the user has a second tap target
                // besides the close button.
                holder?.getView<View>(R.id.invite_dialog_view)?.setOnClickListener { view ->

                    onDismissClick(this@STY_InviteShareDialog, view)

                }

                // This is the only place the container is assigned; populateShareButtons depends
                // on it.
                buttonContainer = holder?.getView<LinearLayout>(R.id.invite_btnList)

                holder?.getView<View>(R.id.invite_facebook_btn)?.setOnClickListener { view ->

                    onFacebookClick(this@STY_InviteShareDialog, view)

                }

                holder?.getView<View>(R.id.invite_imessage_btn)?.setOnClickListener { view ->

                    onMessengerClick(this@STY_InviteShareDialog, view)

                }

                // Rows are only switched to VISIBLE here and never hidden, so options not named
                // keep the visibility the layout gives them. Matching is exact and case-sensitive:
                // "facebook" shows nothing, and "Twitter" or unknown names are ignored.
                shareTypes?.forEach {
                    when( it )
                    {
                        "Facebook"-> {
                            holder?.getView<View>(R.id.invite_facebook_view)?.visibility = View.VISIBLE
                        }
                        "Messenger" -> {
                            holder?.getView<View>(R.id.invite_imessage_view)?.visibility = View.VISIBLE
                        }
                        "Twitter" -> {
                        }
                        else -> {}
                    }
                }

            }

            private fun onCloseClick(dialog: STY_InviteShareDialog, view: View?){
                dialog.dismiss()
            }

            private fun onDismissClick(dialog: STY_InviteShareDialog, view: View?) {
                dialog.dismiss()
            }

            private fun onFacebookClick(dialog: STY_InviteShareDialog, view: View?){

                inviteCode?.let {
                    val invite = it
                    // The image URL is the global prefix joined directly to share_image, with no
                    // separator added.
                    val url     = STY_GlobalVariable.urlHeard + invite.share_image
                    // A null code becomes an empty string, so the following let always runs and
                    // sharing goes ahead even without a code.
                    val code    = invite.code ?: ""
                    code?.let {
                        val text    = invite.share_text
                        // A new ShareDialog is built on the host activity for each click.
                        STY_Tools.facebookShareLink(it, text, url, ShareDialog(dialog.activity))
                    }
                }

            }

            private fun onMessengerClick(dialog: STY_InviteShareDialog, view: View?) {

                inviteCode?.let{

                    // An "smsto:" URI with no number opens the messaging app's compose screen with
                    // the recipient left empty.
                    val sendIntent = Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:"))

                    // The flags make the messaging app start in a new task and clear the
                    // activities above it if it is already running.
                    sendIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP

                    // The body is the share text, a space, then the code; if both are null it is a
                    // single space.
                    sendIntent.putExtra("sms_body", "${inviteCode?.share_text ?: ""} ${inviteCode?.code ?: ""}")

                    // This uses the activity rather than the dialog to start the messaging app.
                    // Android throws ActivityNotFoundException if no app handles the intent, and
                    // that exception is not caught here.
                    dialog.activity.startActivity(sendIntent)

                }

            }
        })
    }

    // 根据 shareTypes 重新生成分享按钮列表
    fun populateShareButtons() {

        // All existing children are removed first, so repeated calls do not stack buttons. Buttons
        // follow the order of shareTypes, and a name listed twice produces two buttons.
        buttonContainer?.let { container ->

            container.removeAllViews()

            shareTypes?.let{
                it.forEach{
                    when( it )
                    {
                        "Facebook"-> {

                            // Unlike the convertView path, this handler keeps the code as an empty
                            // string instead of skipping when it is missing, and it builds the
                            // dialog from the outer activity.
                            val shareButton = setDataItem(activity).apply {

                                setItem(R.mipmap.sty_merchandise_img_invite_facebook, resToString(R.string.sty_commonbase_invited_Share_Dialog_Facebook), callback = {

                                    inviteCode?.let {
                                        val invite = it
                                        val url     = STY_GlobalVariable.urlHeard + invite.share_image
                                        val code    = invite.code ?: ""
                                        val text    = invite.share_text
                                        STY_Tools.facebookShareLink(code, text, url, ShareDialog(activity))
                                    }

                                })

                            }

                            container.addView(shareButton)

                        }
                        "Messenger" -> {

                            val shareButton = setDataItem(activity).apply{

                                setItem(R.mipmap.sty_merchandise_img_invite_imessage,resToString(R.string.sty_commonbase_invited_Share_Dialog_Messenger), callback = {

                                    inviteCode?.let {

                                        // This variant sets no intent flags and calls
                                        // startActivity on the dialog itself rather than on the
                                        // activity.
                                        val sendIntent = Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:"))

                                        sendIntent.putExtra("sms_body", "${inviteCode?.share_text ?: ""} ${inviteCode?.code ?: ""}")

                                        startActivity(sendIntent)

                                    }

                                })

                            }

                            container.addView(shareButton)

                        }
                        "Twitter" -> {
                        }
                    }
                }
            }
        }

    }

    /**
     * Each instance is one share row: an inflated item layout added as its only child, with icon
     * and label set through setItem.
     */
    inner class setDataItem(context: Context) : STY_SimpleLinearLayout(context){
        /**
         * The item is inflated with a null parent, so layout params declared on the item root are
         * not applied when it is added.
         */
        val viewItemLayout  = LayoutInflater.from(context).inflate(R.layout.sty_merchandise_invite_share_dialog_itme, null)
        var viewIcon: ImageView?
        var viewText: TextView?

        init {
            viewIcon = viewItemLayout.findViewById(R.id.invite_item_btn)
            viewText = viewItemLayout.findViewById(R.id.invite_item_text)

            addView(viewItemLayout)
        }

        fun setItem(@DrawableRes icon: Int, titleStr: String, callback: ((setDataItem)->Unit)){
            viewIcon?.setImageResource(icon)
            viewText?.text = titleStr
            // The listener sits on the row itself, so the view passed in is this setDataItem,
            // which is why the cast in dispatchClick holds.
            setOnClickListener { view -> dispatchClick(callback, view) }
        }
        private fun dispatchClick(callback: (setDataItem)->Unit, view: View?) { callback(view as setDataItem) }
    }

    override fun onDestroy() {
        super.onDestroy()

    }

    /**
     * Shows the dialog through the host activity's support fragment manager.
     */
    fun show(){
        show(activity.supportFragmentManager)
    }
}
