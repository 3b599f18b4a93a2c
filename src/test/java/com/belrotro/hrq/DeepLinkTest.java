/*
 * Checks the app-scheme deep link from the manifest to the target screen. A browsable VIEW intent
 * with that scheme must resolve to SchemeFilterActivity. That activity starts the screen the URI
 * path names and finishes itself. With no URI it finishes without starting anything.
 */
package com.belrotro.hrq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;

import com.belrotro.hrq.mine.setting.view.SettingActivity;
import com.belrotro.hrq.testing.AppTest;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class DeepLinkTest extends AppTest {

    @Test
    public void aLinkOfTheAppSchemeOpensTheScreenItNames() {
        // The path /mine/SettingActivity is what must lead to SettingActivity below.
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("app://api.gateway.example/mine/SettingActivity"));
        link.addCategory(Intent.CATEGORY_BROWSABLE);
        // the manifest gives the scheme to SchemeFilterActivity
        assertEquals(SchemeFilterActivity.class.getName(), RuntimeEnvironment.getApplication().getPackageManager()
                .resolveActivity(link, 0).activityInfo.name);

        SchemeFilterActivity filter = launch(SchemeFilterActivity.class, link);
        assertEquals(SettingActivity.class.getName(), nextStarted().getComponent().getClassName());
        // The filter activity only forwards: it finishes as soon as it has started the target.
        assertTrue(filter.isFinishing());

        // without a URI there is nothing to route: it only finishes
        SchemeFilterActivity empty = launch(SchemeFilterActivity.class, new Intent(Intent.ACTION_VIEW));
        assertTrue(empty.isFinishing());
        assertNull(nextStarted());
    }
}
