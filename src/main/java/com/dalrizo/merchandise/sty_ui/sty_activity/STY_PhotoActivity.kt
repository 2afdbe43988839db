/*
 * Shows a full-screen ViewPager gallery of either image strings or integer resources passed in the
 * intent, with a horizontal thumbnail strip of at most five entries below it. onCreate sets up the
 * immersive bars and reads the save-image flag. It then calls initData to pick the list, so the
 * list is loaded before any adapter or index work. When STY_Tools.isNeedFlip() reversed the string
 * list, the starting position is mirrored. It is then squeezed into the five-slot strip by the
 * same rule the page listener applies on every page change. onDestroy turns the immersive bar
 * settings back off.
 */
package com.dalrizo.merchandise.sty_ui.sty_activity

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.blankj.utilcode.util.LogUtils
import com.dalrizo.commonbase.sty_base.STY_BaseAppActivity
import com.dalrizo.commonbase.sty_extension.setOnNoDoubleClick
import com.dalrizo.commonbase.sty_utils.STY_Tools
import com.dalrizo.merchandise.R
import com.dalrizo.merchandise.sty_ui.sty_adapter.STY_PhotoViewPagerAdapter
import com.dalrizo.merchandise.sty_ui.sty_adapter.STY_PohoneViewPagerIndexAdapter

class STY_PhotoActivity : STY_BaseAppActivity() {

    var viewPager: ViewPager? = null

    /**
     * initData fills only one of imageList and resList. The string extra wins when both are
     * present, and the other list stays null.
     */
    private var imageList: List<String>? = null
    private var resList: List<Int>? = null

    private var backButton: View? = null

    private var indexRecyclerView: RecyclerView? = null
    /**
     * Holds at most the first five image strings. It stays empty for resource-based galleries,
     * because it is built only from imageList.
     */
    var thumbnails: MutableList<String> = mutableListOf()

    /**
     * Passed to both pager adapter constructors. It is true only when the type extra is exactly
     * "1"; any other non-empty value leaves it false.
     */
    var isSaveImage: Boolean = false

    companion object {
        const val EXTRA_LIST_IMG = "list_img"
        const val EXTRA_LIST_RES = "list_res"
        const val EXTRA_LIST_POS = "list_pos"
        const val EXTRA_LIST_TYPE = "list_type"
         val TAG = STY_PhotoActivity::class.java.simpleName
    }

    /**
     * When flipping is needed, the string list is reversed, so page 0 shows the last string passed
     * in. With neither extra present, finish() is called and both lists stay null.
     */
    private fun initData() {
        val intent = intent
        if (intent.hasExtra(EXTRA_LIST_IMG)) {
            val tmpImg = intent.getStringArrayListExtra(EXTRA_LIST_IMG) ?: emptyList()
            imageList =if(STY_Tools.isNeedFlip()){tmpImg.reversed().toMutableList()}else tmpImg
        } else if (intent.hasExtra(EXTRA_LIST_RES)) {
            resList = intent.getIntegerArrayListExtra(EXTRA_LIST_RES)
        } else {
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.sty_merchandise_activity_photo)
        STY_Tools.setImmersivestatusBar(this,true)
        STY_Tools.setImmersiveNavigationBar(this,true)
        viewPager = findViewById<ViewPager>(R.id.view_pager)
        backButton =findViewById<View>(R.id.btn_back)
        indexRecyclerView =findViewById<RecyclerView>(R.id.ll_photo_save_image)

        var index = intent.getIntExtra(EXTRA_LIST_POS, 0)
        val typeStr = intent.getStringExtra(EXTRA_LIST_TYPE)
        if (!TextUtils.isEmpty(typeStr)) {
            // 1 保存图片
            if (typeStr.equals("1")) {
                isSaveImage = true
            }
        } else {
            isSaveImage = false
        }
        LogUtils.wTag("Dsdsasad", isSaveImage)
        initData()
        // The size is only read, which fails when the chosen list is missing
        val adapter = if (imageList != null) {
            STY_PhotoViewPagerAdapter(this, imageList, isSaveImage).also {
                imageList!!.size
            }
        } else {
            STY_PhotoViewPagerAdapter(resList, this, isSaveImage).also {
                resList!!.size
            }
        }

        viewPager?.adapter = adapter
        // When the string list was reversed, the requested position is mirrored to match it: with
        // 6 images and position 1, the pager opens at 6 - 1 - 1 = 4. Resource lists are never
        // reversed and keep the raw position.
        if (STY_Tools.isNeedFlip() && imageList != null) {
            if (imageList!!.isNotEmpty()) {
                index = imageList!!.size - 1 - index
                viewPager?.setCurrentItem(index)
            }
        }else{
            viewPager?.setCurrentItem(index)
        }


        backButton?.setOnNoDoubleClick {
            finish()
        }

        // Copies at most the first five strings, so the strip only ever has slots 0 to 4, however
        // long the list is.
        if ((imageList?.size ?: 0) >= 5) {
            for (i in imageList!!.indices) {
                if (i <= 4) {
                    thumbnails.add(imageList!![i])
                }
            }
        } else {
            thumbnails.addAll(imageList.orEmpty())
        }
        // Maps the pager index onto the five-slot strip for lists longer than five. The last page
        // lights slot 4, pages from 4 up to the second-last light slot 3, and earlier pages keep
        // their own slot. With 8 images, page 7 gives 4, page 5 gives 3 and page 2 gives 2.
        if ((imageList?.size ?: 0) > 5) {
            if (index == imageList!!.size-1){
                index = 4
            }else if (index >= 4){
                if (index < imageList!!.size -1){
                    index = 3
                }else{
                    index = index
                }
            }else{
                index = index
            }
        }else{
            index = index
        }
        val layoutManager = LinearLayoutManager(activityContext)
        layoutManager.orientation = LinearLayoutManager.HORIZONTAL

        indexRecyclerView!!.layoutManager = layoutManager
        val indexAdapter =
            STY_PohoneViewPagerIndexAdapter(R.layout.sty_merchandise_photo_camera, thumbnails)

        indexRecyclerView!!.adapter = indexAdapter

        // Highlights the starting slot once at creation; later changes come from the page listener
        // below.
        indexAdapter.updateSelectedIndex(index)
        LogUtils.wTag("Dsadsadsaddsa", thumbnails.size)
        viewPager?.addOnPageChangeListener(object : androidx.viewpager.widget.ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            // Repeats the strip mapping above for the newly selected page, then refreshes the
            // whole strip so every thumbnail is rebound with the new selection.
            override fun onPageSelected(index: Int) {
                val position: Int
                if ((imageList?.size ?: 0) >5){
                    if (index == imageList!!.size-1){
                        position = 4
                    }else if (index >= 4){
                        if (index < imageList!!.size -1){
                            position = 3
                        }else{
                            position = index
                        }
                    }else{
                        position = index
                    }
                }else{
                    position = index
                }
                indexAdapter.updateSelectedIndex(position)
                indexAdapter.notifyDataSetChanged()
            }

            override fun onPageScrollStateChanged(state: Int) {
            }
        })
    }
    /**
     * Reverts both immersive settings made in onCreate before the base class tears down.
     */
    override fun onDestroy() {
        STY_Tools.setImmersivestatusBar(this,false)
        STY_Tools.setImmersiveNavigationBar(this,false)

        super.onDestroy()
    }
}
