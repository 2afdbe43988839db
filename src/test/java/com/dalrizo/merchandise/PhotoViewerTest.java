/*
 * Checks the full-screen photo viewer that the picture in a product list's quick shop sheet opens.
 * The test loads settings and opens the dresses list and its quick shop through ShopJobsTest's
 * helpers, then taps the sheet's picture. It builds the started viewer itself and checks its
 * pages, its layout and its back button.
 */
package com.dalrizo.merchandise;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.dalrizo.app.AgainstShopServer;
import com.dalrizo.merchandise.sty_ui.sty_activity.STY_GoodsListActivity;
import com.dalrizo.merchandise.sty_ui.sty_activity.STY_PhotoActivity;
import com.dalrizo.merchandise.sty_ui.sty_adapter.STY_PhotoViewPagerAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The photo viewer that the picture of a product list's quick shop sheet opens. */
@RunWith(RobolectricTestRunner.class)
public class PhotoViewerTest extends AgainstShopServer {

    @Test
    public void theQuickShopsPictureShowsTheColoursPicturesAndBackLeaves() throws Exception {
        ShopJobsTest.loadSettings();
        STY_GoodsListActivity list = Robolectric.buildActivity(STY_GoodsListActivity.class, ShopJobsTest.dresses()).setup().get();
        assertEquals("Floral Midi Dress", ShopJobsTest.openQuickShop(list).name);
        // openQuickShop waits until the fragment manager holds two fragments, so the sheet is the
        // one at index 1.
        DialogFragment sheet = (DialogFragment) list.getSupportFragmentManager().getFragments().get(1);
        tapShown(sheet.getDialog().findViewById(R.id.goodsListPurchasedIv));
        // Robolectric records the started intent without launching it, so the viewer is built from
        // this intent below.
        Intent opened = shadowOf(list).getNextStartedActivity();
        assertEquals(STY_PhotoActivity.class.getName(), opened.getComponent().getClassName());

        // a page for each colour's picture, the pager filling the screen, the strip's marks under it
        STY_PhotoActivity viewer = Robolectric.buildActivity(STY_PhotoActivity.class, opened).setup().get();
        ViewPager pager = viewer.findViewById(R.id.view_pager);
        List<Object> pictures = new ArrayList<>();
        // Each page view carries its picture URL as a tag under the adapter's key, in page order:
        // red first, then blue.
        for (int i = 0; i < pager.getChildCount(); i++) pictures.add(pager.getChildAt(i).getTag(STY_PhotoViewPagerAdapter.urlTagKey));
        assertEquals(Arrays.asList("product/floral-midi-dress-red.png", "product/floral-midi-dress-blue.png"), pictures);
        // Pictures load asynchronously, so the first page's drawable is awaited before sizes are
        // compared.
        await(() -> ((ImageView) pager.getChildAt(0)).getDrawable() != null);
        View screen = viewer.getWindow().getDecorView();
        assertTrue(pager.getWidth() == screen.getWidth() && pager.getHeight() == screen.getHeight());
        RecyclerView strip = viewer.findViewById(R.id.ll_photo_save_image);
        assertEquals(2, strip.getChildCount());
        // The strip's top lying below half the pager's height places it in the lower part of the
        // screen, under the picture.
        assertTrue(strip.isShown() && strip.getWidth() > 0 && strip.getTop() > pager.getHeight() / 2);

        tapShown(viewer.findViewById(R.id.btn_back));
        // The back button finishes the viewer rather than starting another screen.
        assertTrue(viewer.isFinishing());
    }
}
