package com.dalrizo.mecomponent.sty_activity

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import com.alibaba.android.arouter.facade.annotation.Route
import com.dalrizo.mecomponent.R
import com.dalrizo.mecomponent.databinding.StyMecomponentActivityNewAddaddressBinding

/**
 * ARouter opens this screen by this path.
 */
@Route(path = "/me/addEdit/address")
class STY_AddAddressDialogActivity : STY_AddAddressActivity() {
    lateinit var binding: StyMecomponentActivityNewAddaddressBinding

    lateinit var activityTitleInclude: RelativeLayout // Main title
    lateinit var addaddressGoodsTopInclude: LinearLayout

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The form the base screen set up and wired (a second inflate would show a form without its listeners)
        binding = StyMecomponentActivityNewAddaddressBinding.bind(findViewById<android.view.ViewGroup>(android.R.id.content).getChildAt(0))
        val actionBar = supportActionBar
        actionBar?.hide()
        // Hide the main title bar and the goods header
        activityTitleInclude = findViewById(R.id.activityTitleInclude)
        activityTitleInclude.visibility = View.GONE
        addaddressGoodsTopInclude = findViewById(R.id.addaddressGoodsTopInclude)
        addaddressGoodsTopInclude.visibility = View.GONE
        // The goods header block stays hidden, but its text is shown.
        binding.addaddressGoodsTopText.visibility = View.VISIBLE

    }
}
