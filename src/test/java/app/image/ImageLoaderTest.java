/*
 * Robolectric test of the resource choice in ImageLoader.getPlaceholderRes. Known icon names map
 * to their own mipmap, while unknown names and null share one fallback image. For the
 * home_after_me name, the result depends on the PREF_LANGUAGE preference read when the method is
 * called. The test therefore writes the preference before each language case, and the "en" and
 * "ar" values give the au and ar variants.
 */
package app.image;

import static org.junit.Assert.assertEquals;

import com.dalrizo.commonbase.R;
import com.dalrizo.commonbase.sty_utils.STY_UserSPUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** ImageLoader's placeholder choice: tab icons by name, the mirrored "after" icons for Arabic, the network image otherwise. */
@RunWith(RobolectricTestRunner.class)
public class ImageLoaderTest {

    @Test
    public void placeholderFollowsTheNameAndTheLanguage() {
        // A known name maps straight to its icon, whatever the language.
        assertEquals(R.mipmap.sty_commonbase_icon_home_cart, ImageLoader.getPlaceholderRes("home_cart"));
        // Any unmatched name, and null below it, falls back to the same default image rather than
        // throwing.
        assertEquals(R.mipmap.sty_commonbase_default_network_image1, ImageLoader.getPlaceholderRes("no_such_icon"));
        assertEquals(R.mipmap.sty_commonbase_default_network_image1, ImageLoader.getPlaceholderRes(null));

        // The language is read from the preferences on each call, so writing PREF_LANGUAGE just
        // before the assertion is enough to switch the result.
        STY_UserSPUtils.getInstance().put("PREF_LANGUAGE", "en");
        assertEquals(R.mipmap.sty_commonbase_icon_home_me_after_au, ImageLoader.getPlaceholderRes("home_after_me"));
        // Only this language value selects the ar variant; "en" above gets the au one.
        STY_UserSPUtils.getInstance().put("PREF_LANGUAGE", "ar");
        assertEquals(R.mipmap.sty_commonbase_icon_home_me_after_ar, ImageLoader.getPlaceholderRes("home_after_me"));
    }
}
