package com.belrotro.hrq;

import static com.belrotro.hrq.SearchTest.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.provider.Settings;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.belrotro.hrq.testing.AppTest;

import cn.yunxitech.dev3.yxpermission.YXPermissionActivity;

import java.util.Map;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import publish.posts.dialog.PostWayDialog;

/** The permission requester as the publish dialog's video choice uses it before picking. */
public class PermissionTest extends AppTest {

    private static final String[] STORAGE = {Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA};

    /** The tribe home's pencil opens PostWayDialog(home, tribe id, tribe name, owner uid); its third choice is the video. */
    private void chooseVideo() throws InterruptedException {
        Map<String, Object> tribe = server.addTribe((String) signIn("13800000001").get("id"), "Lakers", false, null);
        PostWayDialog dialog = new PostWayDialog(main, (String) tribe.get("id"), "Lakers", (String) tribe.get("uid"));
        dialog.show();
        RecyclerView ways = dialog.wayRecycler;
        click(row(ways, 2));
    }

    /** The system's permission screen as YXPermissionActivity asks it, answered by the user. */
    private void answer(int result) {
        Intent ask = nextStarted();
        assertEquals(YXPermissionActivity.class.getName(), ask.getComponent().getClassName());
        YXPermissionActivity screen = launch(YXPermissionActivity.class, ask);
        ShadowActivity.PermissionsRequest request = shadowOf(screen).getLastRequestedPermission();
        assertEquals(STORAGE.length, request.requestedPermissions.length);
        int[] results = new int[STORAGE.length];
        java.util.Arrays.fill(results, result);
        screen.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
        assertTrue(screen.isFinishing());
    }

    private static void assertPickerOpened(Intent pick) {
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        assertEquals("image/*", pick.getType());
    }

    @Test
    public void grantedWhenAskedThePickingGoesOn() throws Exception {
        chooseVideo();
        answer(PackageManager.PERMISSION_GRANTED);
        assertPickerOpened(nextStarted());
    }

    @Test
    public void alreadyGrantedPicksAtOnceDeniedPromptsForTheSettings() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(STORAGE);
        chooseVideo();
        assertPickerOpened(nextStarted());

        shadowOf(app).denyPermissions(STORAGE);
        PostWayDialog again = new PostWayDialog(main, "1", "Lakers", "1");
        again.show();
        click(row(again.wayRecycler, 2));
        answer(PackageManager.PERMISSION_DENIED);
        AlertDialog prompt = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(prompt.isShowing());
        assertEquals(main.getString(R.string.read_write_permission_tips),
                ((TextView) prompt.findViewById(android.R.id.message)).getText().toString());
        prompt.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Intent settings = nextStarted();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        assertEquals("package:" + app.getPackageName(), settings.getDataString());
    }
}
