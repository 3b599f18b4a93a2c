/*
 * Drives the Mine tab and the screens its rows open against the test server. Each test signs in,
 * opens the fourth tab and then follows clicks and started intents. Server-side state (the user
 * map, posts, tribes, recorded calls, SMS codes) is changed or read to check what the app sent and
 * what it shows. The `user` field holds the signed-in user's server map, set by openMine, and the
 * `aliasRequest` field links editAlias to done, so done must follow editAlias on the same profile.
 * Results of activities started for a result are handed back with receiveResult; activities built
 * through a controller are paused and resumed to re-run their refresh.
 */
package com.belrotro.hrq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.cache.disk.SpUtils;
import app.mine.main.view.MineFragment;
import app.net.request.HttpClient;
import app.result.model.tribe.TribeAckResult;
import app.version.update.VersionDialog;

import cn.net.eldarix.base.model.PostsModel;
import cn.net.eldarix.base.model.UserInfo;

import com.belrotro.hrq.login.view.LoginActivity;
import com.belrotro.hrq.mine.R;
import com.belrotro.hrq.mine.alias.view.AliasActivity;
import com.belrotro.hrq.mine.bindphone.view.BindPhoneActivity;
import com.belrotro.hrq.mine.draft.view.DraftActivity;
import com.belrotro.hrq.mine.favorites.view.FavoritesActivity;
import com.belrotro.hrq.mine.feedback.view.FeedbackActivity;
import com.belrotro.hrq.mine.gender.view.GenderActivity;
import com.belrotro.hrq.mine.help.view.HelpActivity;
import com.belrotro.hrq.mine.inform.view.InformActivity;
import com.belrotro.hrq.mine.mute.view.MuteActivity;
import com.belrotro.hrq.mine.notify.view.NotifyActivity;
import com.belrotro.hrq.mine.setting.view.SettingActivity;
import com.belrotro.hrq.mine.userinfo.view.UserInfoActivity;
import com.belrotro.hrq.picture.ImageActivity;
import com.belrotro.hrq.testing.AppTest;

import common.util.AppUtils;

import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.imageio.ImageIO;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

public class MineTest extends AppTest {

    /** The stand-in's signed-in user. */
    private Map<String, Object> user;

    /** Signs in and opens the Mine tab (the fourth) as a user does. */
    private MineFragment openMine(String phone) throws InterruptedException {
        // The returned map is the server's own record of the user, so later puts on it change what
        // the server answers.
        user = signIn(phone);
        tab(3);
        // Reads the fragment from the presenter's array; index 3 matches the tab clicked just
        // before.
        return (MineFragment) main.mainPresenter.fragments[3];
    }

    private void tab(int index) throws InterruptedException {
        // The tab strip's first child holds the tab views; index picks one by position.
        click(((ViewGroup) main.tabLayout.getChildAt(0)).getChildAt(index));
    }

    private static String text(View root, int id) {
        // Throws if the id is missing under root or is not a TextView.
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void mineTabShowsTheStoredUserRefreshesAfterARewardAndEachRowOpensItsScreen() throws Exception {
        MineFragment mine = openMine("13800000001");
        View root = mine.rootView;
        assertEquals("User10001", text(root, R.id.tv_mine_name));
        // Wallet and coin amounts show as decimals, so zero appears as "0.0".
        assertEquals("0.0", text(root, R.id.tv_mine_wallet));
        assertEquals("0.0", text(root, R.id.tv_mine_coin));
        assertEquals(main.getString(R.string.not_available), text(root, R.id.tv_mine_vip));

        // a reward payment posts TribeAckResult; the tab asks mem/info when it shows again
        settle(); // the tab's first mem/info lands before the stand-in's user changes
        // These changes reach the app only through its next mem/info request.
        user.put("nickname", "Rewarded");
        user.put("redgill", 12.5);
        user.put("integral", 30.0);
        user.put("vip", "2");
        user.put("portrait", server.url() + "/files/cover1.png");
        EventBus.getDefault().post(new TribeAckResult());
        // Leaving the tab and showing it again is what makes it ask mem/info after the
        // TribeAckResult event.
        tab(0);
        tab(3);
        waitUntil("mem/info", () -> "Rewarded".equals(text(root, R.id.tv_mine_name)));
        assertEquals("12.5", text(root, R.id.tv_mine_wallet));
        assertEquals("30.0", text(root, R.id.tv_mine_coin));
        assertEquals("2", text(root, R.id.tv_mine_vip));

        // Ten clickable views but nine screen names: the last entry, the avatar, takes the else
        // branch below.
        int[] rows = {R.id.relative_mine_top, R.id.relative_mine_wallet, R.id.relative_mine_coin, R.id.relative_mine_vip,
                R.id.relative_mine_favorites, R.id.relative_mine_draft, R.id.relative_mine_inform,
                R.id.relative_mine_setting, R.id.relative_mine_feedback, R.id.iv_mine_avatar};
        // Paired by index with rows; the feedback row is expected to open HelpActivity, not a
        // feedback screen.
        String[] screens = {"userinfo.view.UserInfoActivity", "wallet.view.WalletActivity", "coin.view.CoinActivity",
                "vip.view.VipActivity", "favorites.view.FavoritesActivity", "draft.view.DraftActivity",
                "inform.view.InformActivity", "setting.view.SettingActivity", "help.view.HelpActivity"};
        for (int i = 0; i < rows.length; i++) {
            click(root.findViewById(rows[i]));
            Intent started = nextStarted();
            // The avatar opens ImageActivity, whose paths must hold exactly the user's portrait
            // URL.
            if (i < screens.length) assertEquals("com.belrotro.hrq.mine." + screens[i], started.getComponent().getClassName());
            else assertEquals(List.of(user.get("portrait")), launch(ImageActivity.class, started).paths);
        }
    }

    /** The profile screen as the Mine tab's top row opens it. */
    private UserInfoActivity openProfile(MineFragment mine) throws InterruptedException {
        click(mine.rootView.findViewById(R.id.relative_mine_top));
        // The intent the top row started is launched as a real activity so its fields can be read.
        return launch(UserInfoActivity.class, nextStarted());
    }

    @Test
    public void theProfileShowsTheStoredAvatarNicknameAndGender() throws Exception {
        MineFragment mine = openMine("13800000002");
        // The profile reads the locally stored user, so the sex and portrait are changed there
        // after sign-in and before opening.
        UserInfo stored = AppUtils.getUserInfo();
        stored.setSex("2");
        stored.setPortrait(server.url() + "/files/cover1.png");
        AppUtils.saveUserInfo(stored);
        UserInfoActivity profile = openProfile(mine);
        assertEquals("User10001", profile.nameText.getText().toString());
        // The gender label expected for sex "2".
        assertEquals("女", profile.genderText.getText().toString());
        // The avatar loads from the server URL in the background, so the test waits rather than
        // asserting at once.
        waitUntil("the avatar", () -> profile.avatarView.getDrawable() != null);
    }

    @Test
    public void aPickedAvatarIsCompressedUploadedAndSavedAndShowsOnTheProfileAndTheMineTab() throws Exception {
        MineFragment mine = openMine("13800000003");
        UserInfoActivity profile = openProfile(mine);
        // A fresh user has no portrait on either screen.
        assertNull(profile.avatarView.getDrawable());
        assertNull(mine.avatarView.getDrawable());
        click(profile.findViewById(R.id.relative_user_info_avatar));
        // The avatar row starts a GET_CONTENT request for a result instead of a plain activity.
        ShadowActivity.IntentForResult request = shadowOf(profile).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, request.intent.getAction());
        File file = new File(profile.getCacheDir(), "avatar.png");
        // A real 64 by 64 PNG, so the app's compression step has an image to decode.
        ImageIO.write(new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB), "png", file);
        // Feeds the picked file back as the picker's result with the file URI as data.
        shadowOf(profile).receiveResult(request.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));

        waitUntil("mem/modify", () -> "Saved".equals(toast()));
        String portrait = (String) user.get("portrait");
        // The app sent a new upload, and the server stored it under its /files/ path.
        assertTrue(portrait, portrait.startsWith(server.url() + "/files/"));
        // The stored copy must match the server's portrait, proving the app saved the value it got
        // back.
        assertEquals(portrait, AppUtils.getUserInfo().getPortrait());
        waitUntil("the new avatar", () -> profile.avatarView.getDrawable() != null);
        // Switching tabs makes the Mine tab refresh, so the new avatar appears there as well.
        tab(0);
        tab(3);
        waitUntil("the new avatar on the Mine tab", () -> mine.avatarView.getDrawable() != null);
    }

    /**
     * Set by editAlias and read by done; a done without a prior editAlias on the same profile
     * would use a stale or null request.
     */
    private ShadowActivity.IntentForResult aliasRequest;

    /** The nickname editor as the profile's alias row opens it (for result 10011); the text typed in it. */
    private AliasActivity editAlias(UserInfoActivity profile, String text) throws InterruptedException {
        click(profile.findViewById(R.id.relative_user_info_alias));
        aliasRequest = shadowOf(profile).getNextStartedActivityForResult();
        // The alias row starts the editor for result with request code 10011.
        assertEquals(10011, aliasRequest.requestCode);
        AliasActivity alias = launch(AliasActivity.class, aliasRequest.intent);
        // The editor opens with the current nickname as the server holds it.
        assertEquals(user.get("nickname"), alias.editText.getText().toString());
        alias.editText.setText(text);
        return alias;
    }

    /** Done on the nickname editor: its result goes back to the profile. */
    private void done(UserInfoActivity profile, AliasActivity alias) throws InterruptedException {
        click(alias.doneText);
        assertTrue(alias.isFinishing());
        // Robolectric does not deliver an activity's result to its caller by itself, so the
        // editor's result code and intent are passed back to the profile here.
        shadowOf(profile).receiveResult(aliasRequest.intent, shadowOf(alias).getResultCode(), shadowOf(alias).getResultIntent());
    }

    @Test
    public void aNewNicknameIsCutToTenCharactersSavedAndShownOnTheProfile() throws Exception {
        UserInfoActivity profile = openProfile(openMine("13800000004"));
        AliasActivity alias = editAlias(profile, "Nickname with more than ten");
        // The editor keeps only the first ten characters: "Nickname w" is exactly ten.
        assertEquals("Nickname w", alias.editText.getText().toString());
        // The counter reads typed length over the maximum, here at the limit.
        assertEquals("10/10", alias.indexText.getText().toString());
        assertTrue(alias.doneText.isEnabled());
        done(profile, alias);

        waitUntil("mem/modify", () -> "Saved".equals(toast()));
        assertEquals("Nickname w", user.get("nickname"));
        assertEquals("Nickname w", AppUtils.getUserInfo().getNickname());
        assertEquals("Nickname w", profile.nameText.getText().toString());

        // the form's own signs in a name are sent as text
        done(profile, editAlias(profile, "Tom&Jo=1+1"));
        // Characters such as &, = and + must arrive unchanged, not be read as form separators.
        waitUntil("mem/modify", () -> "Tom&Jo=1+1".equals(AppUtils.getUserInfo().getNickname()));
        assertEquals("Tom&Jo=1+1", user.get("nickname"));
    }

    @Test
    public void aNewGenderIsSavedAndTheProfileShowsIt() throws Exception {
        click(openMine("13800000005").rootView.findViewById(R.id.relative_mine_top));
        // Built through a controller, not launched, so the test can pause and resume it later to
        // make it reread the stored user.
        ActivityController<UserInfoActivity> screen = Robolectric.buildActivity(UserInfoActivity.class, nextStarted()).setup();
        UserInfoActivity profile = screen.get();
        // The label shown when the user has no sex set.
        assertEquals("保密", profile.genderText.getText().toString());
        click(profile.findViewById(R.id.relative_user_info_gender));
        GenderActivity gender = launch(GenderActivity.class, nextStarted());
        // Done stays disabled until a gender is picked.
        assertFalse(gender.doneView.isEnabled());
        click(gender.findViewById(R.id.relative_gender_female));
        click(gender.doneView);

        // The gender screen finishes only after the server call returns.
        waitUntil("mem/modify", gender::isFinishing);
        assertEquals("Saved", toast());
        // The female row is sent as sex "2".
        assertEquals("2", user.get("sex"));
        // The profile shows the new gender only after it resumes.
        screen.pause().resume();
        assertEquals("女", profile.genderText.getText().toString());
    }

    /** A test's input: a post of this type that the user collected. */
    @SuppressWarnings("unchecked")
    private Map<String, Object> collected(String tribe, int type, String content) {
        // The post's author is the signed-in user; adding their id to the collectors set marks it
        // as collected on the server.
        Map<String, Object> post = server.addPost(tribe, (String) user.get("id"), type, content);
        ((Set<String>) post.get("collectors")).add((String) user.get("id"));
        return post;
    }

    @Test
    public void favoritesListTheCollectedPostsAndARowOpensTheScreenItsTypeNames() throws Exception {
        MineFragment mine = openMine("13800000006");
        // A tribe owned by the user, named Readers; the favorites rows later show this name.
        String tribe = (String) server.addTribe((String) user.get("id"), "Readers", false, "0").get("id");
        Map<String, Object> plain = collected(tribe, 1, "Plain words");
        // A post of the same tribe that is not collected must not appear: the list waits for
        // exactly three.
        server.addPost(tribe, (String) user.get("id"), 1, "Not collected");
        Map<String, Object> novel = collected(tribe, 4, "Chapter text");
        // Novel posts carry novel_data; its name and collection number become part of the row
        // text.
        novel.put("novel_data", Map.of("cover", "", "novel_name", "Tale", "collection", 3));
        Map<String, Object> video = collected(tribe, 5, "Episode text");
        video.put("video_data", Map.of("cover", "", "video_name", "Clip", "collection", 2));

        click(mine.rootView.findViewById(R.id.relative_mine_favorites));
        FavoritesActivity favorites = launch(FavoritesActivity.class, nextStarted());
        waitUntil("mem/collection", () -> favorites.presenter.adapter.getData().size() == 3);
        RecyclerView list = favorites.recyclerView;
        // Measure and layout give the list a size, so it creates view holders; without them
        // findViewHolderForAdapterPosition returns null.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        // Rows come newest first, in reverse of creation order. Typed posts join the bracketed
        // name, the collection number and the content; the plain post shows its content only.
        String[] texts = {"【Clip】第2集Episode text", "【Tale】第3章Chapter text", "Plain words"};
        // Post type 5 opens VideoActivity, 4 opens StoryActivity and 1 opens PostsActivity.
        String[] screens = {"video.view.VideoActivity", "story.view.StoryActivity", "posts.view.PostsActivity"};
        Map<?, ?>[] posts = {video, novel, plain};
        for (int i = 0; i < 3; i++) {
            View row = list.findViewHolderForAdapterPosition(i).itemView;
            assertEquals(texts[i], text(row, R.id.tv_item_favorites_name));
            // Each row's intro joins the author's nickname and the tribe name.
            assertEquals("User10001 | Readers", text(row, R.id.tv_item_favorites_intro));
            click(row);
            Intent started = nextStarted();
            assertEquals("com.belrotro.hrq.tribe." + screens[i], started.getComponent().getClassName());
            assertEquals(posts[i].get("id"), started.getStringExtra("PostsId"));
            assertEquals(tribe, started.getStringExtra("TribeId"));
            assertEquals("Readers", started.getStringExtra("TribeName"));
            // Position carries the row's index in the list.
            assertEquals(i, started.getIntExtra("Position", -1));
        }
    }

    /** The screen a row of the Mine tab opens. */
    private <T extends Activity> T openRow(String phone, int row, Class<T> type) throws InterruptedException {
        // phone may be null, which signs in a user with no phone.
        return launch(type, openRowIntent(phone, row));
    }

    private Intent openRowIntent(String phone, int row) throws InterruptedException {
        click(openMine(phone).rootView.findViewById(row));
        return nextStarted();
    }

    @Test
    public void draftsShowTheRowsTheirAdapterIsGiven() throws Exception {
        DraftActivity drafts = openRow("13800000007", R.id.relative_mine_draft, DraftActivity.class);
        // Twenty rows, with nothing added for this user on the server.
        assertEquals(20, drafts.recyclerView.getAdapter().getItemCount());
    }

    @Test
    public void noticesShowTheRowsTheirAdapterIsGiven() throws Exception {
        InformActivity notices = openRow("13800000008", R.id.relative_mine_inform, InformActivity.class);
        assertEquals(20, notices.recyclerView.getAdapter().getItemCount());
    }

    @Test
    public void theFeedbackRowOpensHelpWhichOpensFeedback() throws Exception {
        HelpActivity help = openRow("13800000009", R.id.relative_mine_feedback, HelpActivity.class);
        // Help's commit view opens the feedback screen.
        click(help.findViewById(R.id.tv_help_commit));
        assertEquals(FeedbackActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void feedbackCountsItsTextAndCutsItAt1500() throws Exception {
        // Launched with an empty intent, without sign-in.
        FeedbackActivity feedback = launch(FeedbackActivity.class, new Intent());
        // "Twelve chars" is twelve characters long.
        feedback.contentInput.setText("Twelve chars");
        assertEquals("12/1500", feedback.indexView.getText().toString());
        feedback.contentInput.setText("x".repeat(1600));
        // 1600 characters are cut to the 1500 limit.
        assertEquals(1500, feedback.contentInput.getText().length());
        assertEquals("1500/1500", feedback.indexView.getText().toString());
        click(feedback.findViewById(R.id.tv_feedback_done)); // the code names no send
        // The screen stays open and makes no server call.
        assertFalse(feedback.isFinishing());
        assertTrue(server.calls.isEmpty());
    }

    @Test
    public void settingsShowThePhoneTheVersionAndTheCacheSizeAndClearingEmptiesTheCache() throws Exception {
        File cached = new File(RuntimeEnvironment.getApplication().getCacheDir(), "cached.bin");
        // 4096 bytes in the cache directory make the shown size non-zero.
        Files.write(cached.toPath(), new byte[4096]);
        SettingActivity setting = openRow("13800000011", R.id.relative_mine_setting, SettingActivity.class);
        assertEquals("13800000011", setting.phoneText.getText().toString());
        // The phone row is disabled once a phone is bound.
        assertFalse(setting.phoneLayout.isEnabled());
        assertEquals("1.0", setting.versionText.getText().toString());
        // The expected text comes from the same helper the screen uses, so only the wiring is
        // checked, not the formatting.
        assertEquals(AppUtils.getCacheSize(setting), setting.cacheText.getText().toString());
        assertNotEquals("0B", setting.cacheText.getText().toString());

        click(setting.findViewById(R.id.relative_setting_cache));
        // Clearing deletes the file, and the label drops to "0B".
        assertFalse(cached.exists());
        assertEquals("0B", setting.cacheText.getText().toString());
    }

    @Test
    public void theVersionRowAsksHomeVersionAndOnlyANewerVersionOpensTheDialog() throws Exception {
        SettingActivity setting = openRow("13800000012", R.id.relative_mine_setting, SettingActivity.class);
        // Dialogs shown so far, so a new one can be detected by count.
        int dialogs = ShadowDialog.getShownDialogs().size();
        click(setting.versionText); // the stand-in offers version 1, the one installed: nothing shows
        // The wait needs two recorded home/version calls and none in flight, so the click's
        // response has been handled before dialogs are counted again.
        waitUntil("home/version", () -> server.calls.stream().filter("home/version"::equals).count() == 2
                && HttpClient.client.dispatcher().runningCallsCount() == 0);
        assertEquals(dialogs, ShadowDialog.getShownDialogs().size());

        server.latestVersion = 2;
        // The title's "###" separators must show as line breaks in the dialog.
        server.versionTitle = "Faster###Smaller";
        click(setting.versionText);
        waitUntil("the version dialog", () -> ShadowDialog.getLatestDialog() instanceof VersionDialog);
        VersionDialog dialog = (VersionDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The dialog shows the newer version number.
        assertEquals("2", dialog.codeView.getText().toString());
        assertEquals("Faster\r\nSmaller", dialog.contentView.getText().toString());
    }

    @Test
    public void logOutClearsTheStoredUserAndOpensTheLoginScreenWithTheRestClosed() throws Exception {
        SettingActivity setting = openRow("13800000013", R.id.relative_mine_setting, SettingActivity.class);
        // The done view logs out.
        click(setting.findViewById(R.id.tv_setting_done));
        Intent login = nextStarted();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        // The login screen starts with FLAG_ACTIVITY_NEW_TASK set.
        assertTrue((login.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        assertNull(AppUtils.getUserInfo());
        // The preference key is gone too, not just the cached object.
        assertFalse(SpUtils.getInstance().prefs.contains("UserInfo"));
        assertTrue(setting.isFinishing());
        // The main screen closes as well, so only login remains.
        assertTrue(main.isFinishing());
    }

    @Test
    public void aUserWithoutPhoneBindsOneWithTheSmsCodeAndSettingsShowIt() throws Exception {
        // A null phone signs in a user without one; the controller is kept so the screen can be
        // resumed after binding.
        ActivityController<SettingActivity> screen = Robolectric.buildActivity(SettingActivity.class,
                openRowIntent(null, R.id.relative_mine_setting)).setup();
        SettingActivity setting = screen.get();
        // The label shown when no phone is bound.
        assertEquals("未绑定", setting.phoneText.getText().toString());
        click(setting.phoneLayout);
        BindPhoneActivity bind = launch(BindPhoneActivity.class, nextStarted());
        bind.phoneInput.setText("13800000014");
        click(bind.verificationView);
        waitUntil("sms/send", () -> "ok".equals(toast()));
        // After a code is sent, the code view is disabled while its countdown runs.
        assertFalse(bind.verificationView.isEnabled()); // the countdown runs

        bind.codeInput.setText("wrong");
        click(bind.findViewById(R.id.tv_bind_phone_done));
        waitUntil("bindingPhone", () -> "Wrong verification code".equals(toast()));
        // A wrong code is refused, and the server's phone stays empty.
        assertEquals("", user.get("phone"));

        // The code the server issued for this number.
        bind.codeInput.setText(server.smsCode("13800000014"));
        click(bind.findViewById(R.id.tv_bind_phone_done));
        // Waits for the server to hold the phone and for no call to be in flight, so the app has
        // finished handling the reply.
        waitUntil("bindingPhone", () -> "13800000014".equals(user.get("phone")) && HttpClient.client.dispatcher().runningCallsCount() == 0);
        // Dropping the cached user forces getUserInfo to read from storage, proving the phone was
        // saved there.
        AppUtils.userInfo = null; // read back from the store
        assertEquals("13800000014", AppUtils.getUserInfo().getPhone());
        // On resume the settings screen rereads the user and disables the now-bound phone row.
        screen.pause().resume();
        assertEquals("13800000014", setting.phoneText.getText().toString());
        assertFalse(setting.phoneLayout.isEnabled());
    }

    @Test
    public void notificationSettingsOpenFromSettingsAndTheMuteRowOpensDoNotDisturb() throws Exception {
        SettingActivity setting = openRow("13800000015", R.id.relative_mine_setting, SettingActivity.class);
        click(setting.findViewById(R.id.relative_setting_notify));
        NotifyActivity notify = launch(NotifyActivity.class, nextStarted());
        click(notify.findViewById(R.id.relative_notify_mute));
        assertEquals(MuteActivity.class.getName(), nextStarted().getComponent().getClassName());
        // Opening do-not-disturb leaves the notification screen open underneath.
        assertFalse(notify.isFinishing()); // the screen stays to come back to
        click(notify.findViewById(R.id.iv_notify_back));
        assertTrue(notify.isFinishing());
    }

    @Test
    public void doNotDisturbOptionsKeepTheScreenOpenAndBackClosesIt() throws Exception {
        MuteActivity mute = launch(MuteActivity.class, new Intent());
        // None of the three options closes the screen, starts another or calls the server.
        for (int row : new int[]{R.id.relative_mute_open, R.id.relative_mute_night, R.id.relative_mute_close}) {
            click(mute.findViewById(row));
            assertFalse(mute.isFinishing());
        }
        assertNull(nextStarted());
        assertTrue(server.calls.isEmpty());
        click(mute.findViewById(R.id.iv_mute_back));
        assertTrue(mute.isFinishing());
    }

    @Test
    public void favoritesComeThirtyAPageAndTheNextPageFollowsAtTheEndOfTheList() throws Exception {
        MineFragment mine = openMine("13800000020");
        String tribe = (String) server.addTribe((String) user.get("id"), "Readers", false, "0").get("id");
        // Thirty-one collected posts: one more than a page of thirty.
        for (int i = 0; i < 31; i++) collected(tribe, 1, "Post " + i);
        click(mine.rootView.findViewById(R.id.relative_mine_favorites));
        FavoritesActivity favorites = launch(FavoritesActivity.class, nextStarted());
        waitUntil("page 1", () -> favorites.presenter.adapter.getData().size() == 30);
        // A large scroll reaches the list's end, which makes the screen request the next page.
        favorites.recyclerView.scrollBy(0, 100000); // to the end of the list: the next page
        waitUntil("page 2", () -> favorites.presenter.adapter.getData().size() == 31);
        // The first post created is last: newest first puts it alone on page 2.
        assertEquals("Post 0", ((PostsModel) favorites.presenter.adapter.getData().get(30)).getContent());
        favorites.recyclerView.scrollBy(0, 100000);
        // A third request at the end returns nothing new, and the count stays at 31.
        waitUntil("page 3", () -> server.calls.stream().filter("mem/collection"::equals).count() == 3
                && HttpClient.client.dispatcher().runningCallsCount() == 0);
        assertEquals(31, favorites.presenter.adapter.getData().size());
    }

    @Test
    public void anEmptyNicknameCannotBeSentAndABlankOneIsRefusedByTheStandIn() throws Exception {
        UserInfoActivity profile = openProfile(openMine("13800000021"));
        AliasActivity alias = editAlias(profile, "User10001");
        // Done is disabled while the text equals the current nickname.
        assertFalse(alias.doneText.isEnabled()); // unchanged
        click(alias.findViewById(R.id.iv_alias_clear));
        // Clearing empties the field, so the counter shows "0/10" and done stays disabled.
        assertEquals("0/10", alias.indexText.getText().toString());
        assertFalse(alias.doneText.isEnabled());

        // Spaces are not empty, so done is enabled and the name is sent; the server refuses it
        // with "Nickname is empty".
        alias.editText.setText("   ");
        done(profile, alias);
        waitUntil("mem/modify", () -> "Nickname is empty".equals(toast()));
        // After the refusal the old name stays on the server, in storage and on the profile.
        assertEquals("User10001", user.get("nickname"));
        assertEquals("User10001", AppUtils.getUserInfo().getNickname());
        assertEquals("User10001", profile.nameText.getText().toString());
    }

    @Test
    public void bindingAPhoneNeedsPhoneAndCodeAndAPhoneOfAnotherUserIsRefused() throws Exception {
        // Another user already owns this number, so binding it later must fail.
        server.addUser("13800000022");
        SettingActivity setting = openRow(null, R.id.relative_mine_setting, SettingActivity.class);
        click(setting.phoneLayout);
        BindPhoneActivity bind = launch(BindPhoneActivity.class, nextStarted());
        click(bind.verificationView);
        // Without a phone, both sending a code and done only show a prompt.
        assertEquals(bind.getString(R.string.enter_phone_number), toast());
        click(bind.findViewById(R.id.tv_bind_phone_done));
        assertEquals(bind.getString(R.string.enter_phone_number), toast());
        bind.phoneInput.setText("13800000022");
        click(bind.findViewById(R.id.tv_bind_phone_done));
        // With a phone but no code, done asks for the code.
        assertEquals(bind.getString(R.string.enter_verification_code), toast());
        // None of the checks above reached the server.
        assertTrue(server.calls.stream().noneMatch(call -> call.equals("sms/send") || call.equals("bindingPhone")));

        click(bind.verificationView);
        waitUntil("sms/send", () -> "ok".equals(toast()));
        bind.codeInput.setText(server.smsCode("13800000022"));
        click(bind.findViewById(R.id.tv_bind_phone_done));
        // The code is valid, but the server refuses the number held by the other user.
        waitUntil("bindingPhone", () -> "Phone already bound".equals(toast()));
        assertEquals("", user.get("phone"));
        // Both the server and the stored user keep an empty phone.
        assertEquals("", AppUtils.getUserInfo().getPhone());
    }
}
