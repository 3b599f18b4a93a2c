/*
 * Robolectric end-to-end tests of the main screen after sign-in, against the test server that
 * AppTest provides. They cover the bottom tabs and the double-back exit, the user refresh and chat
 * connection on resume, the version prompt with its download and install, and the home, hot-list
 * and tribe tabs with paging, refresh, empty states and row buttons. Each test first seeds the
 * server with users, tribes, posts or version numbers, then signs in and drives the UI through the
 * helpers at the end, waiting on background HTTP replies with waitUntil. The helpers lay the
 * window out at a fixed size so list rows exist, build drag gestures for the refresh layouts, and
 * drain the main looper after each action so posted work has run before any assertion.
 */
package com.belrotro.hrq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Instrumentation;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;

import app.dialog.options.OptionsDialog;
import app.home.FallowFragment;
import app.home.view.HomeFragment;
import app.hotspot.view.CategoryFragment;
import app.hotspot.view.HotSpotPage;
import app.message.MessageManager;
import app.message.event.MessageReceivedEvent;
import app.mine.main.view.MineFragment;
import app.net.request.HttpClient;
import app.posts.more.PostsMoreDialog;
import app.recent.view.RecentFragment;
import app.tribe.category.RecommendFragment;
import app.tribe.list.TribeListFragment;
import app.ui.comment.CommentDialog;
import app.version.update.VersionDialog;

import com.belrotro.hrq.testing.AppTest;
import com.flyco.tablayout.CommonTabLayout;
import com.google.android.material.tabs.TabLayout;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import common.util.AppUtils;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** The main screen, new versions, and the home and tribe tabs. */
public class HomeTest extends AppTest {

    @Test
    public void mainTabsShowTheirFragmentsAndBackTwiceExits() throws Exception {
        signIn("13800000001");
        assertTrue(shown(HomeFragment.class));
        // The four bottom tabs in order. The tribe CategoryFragment is written out in full because
        // the hotspot CategoryFragment imported above has the same simple name.
        Class<?>[] tabs = {HomeFragment.class, app.tribe.category.CategoryFragment.class, RecentFragment.class,
                MineFragment.class};
        // Going from the last tab back to the first also covers a return to the home tab that was
        // shown at start. For each index, exactly one of the four fragments may be shown.
        for (int i = tabs.length - 1; i >= 0; i--) {
            mainTab(i);
            for (Class<?> tab : tabs) assertEquals(tab.getSimpleName(), tab == tabs[i], shown(tab));
        }
        // The first back press only shows the press-again toast and leaves the activity running;
        // the second one finishes it.
        main.onBackPressed();
        assertEquals(main.getString(R.string.press_exit_again), toast());
        assertFalse(main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    @Test
    public void eachReturnToMainRefreshesTheUserAndConnectsChat() throws Exception {
        // Clearing the chat client's private currentUser by reflection makes this sign-in look
        // like a first login with no chat session, and removing the listener means any
        // registration seen later comes from this sign-in.
        Field current = EMClient.class.getDeclaredField("currentUser");
        current.setAccessible(true);
        current.set(EMClient.getInstance(), null); // no chat session yet: a fresh login
        EMClient.getInstance().chatManager().removeMessageListener(MessageManager.listener);
        Map<String, Object> user = signIn("13800000002");
        // The chat session is opened under the server-side user id.
        assertEquals(user.get("id"), EMClient.getInstance().getCurrentUser());

        // The server's user map is changed in place, so the next user fetch returns the new
        // nickname.
        user.put("nickname", "Renamed");
        Instrumentation instrumentation = InstrumentationRegistry.getInstrumentation();
        // A pause followed by a resume of the main activity is what starts the refresh under test.
        instrumentation.callActivityOnPause(main);
        instrumentation.callActivityOnResume(main);
        // The token stored after the refresh must still be the server's token for this user.
        waitUntil("the refreshed user", () -> "Renamed".equals(AppUtils.getUserInfo().getNickname()));
        assertEquals(user.get("token"), AppUtils.getToken());
        // the message listener is registered: a message reaches the app's event bus
        Inbox inbox = new Inbox();
        EventBus.getDefault().register(inbox);
        // Exactly one MessageReceivedEvent must reach the bus for this single message.
        EMClient.getInstance().chatManager().sendMessage(EMMessage.createTxtSendMessage("hi", "10001"));
        // The inbox is unregistered before asserting, so it stays off the shared default bus even
        // when the assertion fails.
        EventBus.getDefault().unregister(inbox);
        assertEquals(1, inbox.received.size());
    }

    @Test
    public void aNewVersionIsOfferedDownloadedAndInstalled() throws Exception {
        server.latestVersion = 3;
        // The "###" separator in the server's text becomes a CRLF line break in the dialog, as the
        // next assertion shows.
        server.versionTitle = "Faster###Fewer bugs";
        signIn("13800000003");
        VersionDialog dialog = waitForDialog(VersionDialog.class);
        assertEquals("Faster\r\nFewer bugs", dialog.contentView.getText().toString());
        assertEquals("3", dialog.codeView.getText().toString());
        // No minimum version is set here, so the prompt can be dismissed; the next test sets one
        // and expects the opposite.
        assertTrue(shadowOf(dialog).isCancelable());

        // Tapping update downloads the package and then starts an ACTION_VIEW intent for it
        // through the app's file provider.
        click(dialog.findViewById(cn.com.eldarix.base.R.id.tv_version_update));
        Intent install = waitForStarted(Intent.ACTION_VIEW);
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertEquals("com.belrotro.hrq.fileprovider", install.getData().getAuthority());
        assertTrue(install.getData().getPath(), install.getData().getPath().endsWith("/Tribe_3.apk"));
        // Once the download is done the progress dialog still exists but is hidden, and its last
        // text is 100%.
        assertTrue(dialog.downloadDialog != null && !dialog.downloadDialog.isShowing());
        assertEquals("100%", dialog.downloadDialog.progressText.getText().toString());
        File apk = new File(main.getExternalFilesDir("apk"), "Tribe_3.apk");
        // The bytes are fetched straight from the server's download link and must match the saved
        // file byte for byte.
        byte[] served = new OkHttpClient().newCall(new Request.Builder().url(server.url() + "/links/4636").build())
                .execute().body().bytes();
        assertTrue(java.util.Arrays.equals(served, Files.readAllBytes(apk.toPath())));

        // the download's cancel stops downloads only: a request of the app that is still waiting goes on
        try (ServerSocket silent = new ServerSocket(0)) {
            Call waiting = HttpClient.getClient().newCall(new Request.Builder().url("http://localhost:" + silent.getLocalPort()).build());
            waiting.enqueue(new Callback() {
                @Override public void onFailure(Call call, IOException e) { }
                @Override public void onResponse(Call call, Response response) { }
            });
            // The cancel has to hit only the download calls on the shared client, leaving this
            // unrelated pending call running.
            click(dialog.downloadDialog.cancelButton);
            assertFalse(waiting.isCanceled());
            // The pending call is cancelled here so that it does not outlive the test.
            waiting.cancel();
        }
    }

    @Test
    public void belowTheOldestVersionThePromptStaysAndAFailedDownloadSaysSo() throws Exception {
        server.latestVersion = 3;
        // With a minimum version set, the prompt cannot be cancelled and the back press below
        // leaves it showing.
        server.minimumVersion = 2;
        signIn("13800000004");
        VersionDialog dialog = waitForDialog(VersionDialog.class);
        assertFalse(shadowOf(dialog).isCancelable());
        dialog.onBackPressed();
        assertTrue(dialog.isShowing());

        // The address is switched only after the prompt is up, so the sign-in and the version
        // check have already used the working server.
        System.setProperty("hrq.server", "http://127.0.0.1:1"); // the download host can't be reached
        click(dialog.findViewById(cn.com.eldarix.base.R.id.tv_version_update));
        waitUntil("the failure toast", () -> "下载未完成".equals(toast()));
        // A failed download must leave no partial file behind.
        assertFalse(new File(main.getExternalFilesDir("apk"), "Tribe_3.apk").exists());
    }

    @Test
    public void atTheNewestVersionNoPromptShows() throws Exception {
        signIn("13800000012");
        // The version call has to be logged with no calls still running, so its reply has been
        // handled. idle() then runs the posted UI work before checking that no prompt appeared.
        waitUntil("the version reply", () -> server.calls.contains("home/version")
                && HttpClient.client.dispatcher().runningCallsCount() == 0);
        idle();
        assertFalse(ShadowDialog.getLatestDialog() instanceof VersionDialog);
    }

    @Test
    public void homeTabSwitchesPagesOpensSearchAndTheTribeOptions() throws Exception {
        signIn("13800000005");
        HomeFragment home = fragment(HomeFragment.class);
        // The first home sub-tab shows the recommended-posts list.
        assertTrue(childShown(home, TribeListFragment.class));
        TabLayout tabs = home.tabLayout;
        // Tab 1 swaps in the followed-tribes feed and hides the list, and tab 2 shows the hot
        // categories. idle() lets each fragment change commit before the check.
        tabs.getTabAt(1).select();
        idle();
        assertTrue(childShown(home, FallowFragment.class));
        assertFalse(childShown(home, TribeListFragment.class));
        tabs.getTabAt(2).select();
        idle();
        assertTrue(childShown(home, CategoryFragment.class));

        click(home.rootView.findViewById(app.R.id.search_view));
        assertEquals("com.belrotro.hrq.search.view.SearchActivity", nextStarted().getComponent().getClassName());
        click(home.rootView.findViewById(app.R.id.scan_view));
        // The scan button opens an options dialog, and it must be showing.
        assertTrue(ShadowDialog.getLatestDialog() instanceof OptionsDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void recommendedPostsRefreshLoadMoreAndOpenByType() throws Exception {
        Map<String, Object> owner = server.addUser("13900000001");
        String tribe = (String) server.addTribe((String) owner.get("id"), "Readers", false, "0").get("id");
        // Posts 5 and 10 get type 4 and the others type 1. The video added last has type 5, so the
        // server holds 13 posts.
        for (int i = 1; i <= 12; i++) server.addPost(tribe, (String) owner.get("id"), i % 5 == 0 ? 4 : 1, "Post " + i);
        server.addPost(tribe, (String) owner.get("id"), 5, "A video");
        signIn("13800000006");
        TribeListFragment list = child(fragment(HomeFragment.class), TribeListFragment.class);
        // Pages hold 10 posts, newest first, so the first page opens with the video, which was
        // added last.
        waitUntil("the first 10 posts", () -> list.presenter.adapter.getData().size() == 10);
        assertEquals("A video", list.presenter.adapter.getItem(0).getContent());
        // Page two brings the remaining 3 posts, ending with Post 1, the oldest, at index 12.
        loadMore(list.refreshLayout, list.recyclerView);
        waitUntil("the last 3 posts", () -> list.presenter.adapter.getData().size() == 13);
        // The loading state has to end before the count is checked again, so no further page can
        // still be on its way.
        waitUntil("the end of the list", () -> !list.refreshLayout.isLoading());
        assertEquals(13, list.presenter.adapter.getData().size());
        assertEquals("Post 1", list.presenter.adapter.getItem(12).getContent());
        server.addPost(tribe, (String) owner.get("id"), 1, "Newest");
        // row(…, 0) scrolls back to the top, so the downward pull counts as a refresh.
        row(list.recyclerView, 0);
        pull(list.refreshLayout, 600); // pull down at the top: the list starts again from the newest
        waitUntil("the refreshed list", () -> "Newest".equals(list.presenter.adapter.getItem(0).getContent()));
        // A refresh replaces the list instead of adding to it, so it holds one page of 10 again.
        assertEquals(10, list.presenter.adapter.getData().size());

        // Types 5, 4 and 1 open the video, story and posts screens respectively.
        String[] routes = {"com.belrotro.hrq.tribe.video.view.VideoActivity",
                "com.belrotro.hrq.tribe.story.view.StoryActivity", "com.belrotro.hrq.tribe.posts.view.PostsActivity"};
        int[] rows = {1, 4, 0}; // the video, the story "Post 10", the text "Newest"
        for (int i = 0; i < 3; i++) {
            click(row(list.recyclerView, rows[i]));
            Intent open = nextStarted();
            assertEquals(routes[i], open.getComponent().getClassName());
            // Each opened screen gets the post id, the tribe id and name, and the row's adapter
            // position as extras.
            assertEquals(list.presenter.adapter.getItem(rows[i]).getId(), open.getStringExtra("PostsId"));
            assertEquals(tribe, open.getStringExtra("TribeId"));
            assertEquals("Readers", open.getStringExtra("TribeName"));
            assertEquals(rows[i], open.getIntExtra("Position", -1));
        }
        // The more button inside a row opens PostsMoreDialog instead of opening the post.
        click(row(list.recyclerView, 1).findViewById(cn.com.eldarix.base.R.id.iv_item_posts_more));
        assertTrue(ShadowDialog.getLatestDialog() instanceof PostsMoreDialog);
    }

    @Test
    public void feedFromFollowedTribesPagesAndItsRowButtonsWork() throws Exception {
        Map<String, Object> user = server.addUser("13900000002");
        Map<String, Object> joined = server.addTribe((String) user.get("id"), "Joined", false, "0");
        Map<String, Object> other = server.addTribe((String) user.get("id"), "Other", false, "0");
        Map<String, Object> me = signIn("13800000007");
        ((Map<String, String>) joined.get("members")).put((String) me.get("id"), "me");
        // The 31 posts in the joined tribe make a first page of 30 and a second page of 1. The
        // post in the other tribe must not appear, or the counts below would be off by one.
        for (int i = 1; i <= 31; i++) server.addPost((String) joined.get("id"), (String) user.get("id"), 1, "Feed " + i);
        server.addPost((String) other.get("id"), (String) user.get("id"), 1, "Not followed");
        HomeFragment home = fragment(HomeFragment.class);
        home.tabLayout.getTabAt(1).select();
        idle();
        FallowFragment feed = child(home, FallowFragment.class);
        waitUntil("the first 30 posts", () -> feed.presenter.adapter.getData().size() == 30);
        loadMore(feed.refreshLayout, feed.recyclerView);
        waitUntil("page 2", () -> feed.presenter.adapter.getData().size() == 31);
        // The feed is newest first, so Feed 1 is the last item, at index 30.
        assertEquals("Feed 1", feed.presenter.adapter.getItem(30).getContent());

        View row = row(feed.recyclerView, 0);
        // A like sets the row's count to 1 and calls the server's support endpoint.
        click(row.findViewById(cn.com.eldarix.base.R.id.iv_item_posts_like));
        assertEquals("1", ((TextView) row(feed.recyclerView, 0).findViewById(cn.com.eldarix.base.R.id.tv_item_posts_like)).getText());
        assertTrue(server.calls.contains("pla/support"));
        // The comment and more buttons each open their dialog, which is dismissed before the next
        // button is tried.
        click(row(feed.recyclerView, 0).findViewById(cn.com.eldarix.base.R.id.iv_item_posts_comment));
        assertTrue(ShadowDialog.getLatestDialog() instanceof CommentDialog);
        ShadowDialog.getLatestDialog().dismiss();
        click(row(feed.recyclerView, 0).findViewById(cn.com.eldarix.base.R.id.iv_item_posts_more));
        assertTrue(ShadowDialog.getLatestDialog() instanceof PostsMoreDialog);
        ShadowDialog.getLatestDialog().dismiss();
        // The avatar opens a chat with the post's author, whose id comes as the ChatId extra.
        click(row(feed.recyclerView, 0).findViewById(cn.com.eldarix.base.R.id.iv_item_posts_avatar));
        Intent chat = nextStarted();
        assertEquals("com.belrotro.hrq.message.chat.view.ChatActivity", chat.getComponent().getClassName());
        assertEquals(user.get("id"), chat.getStringExtra("ChatId"));
    }

    @Test
    public void hotTribesByCategoryFreeOrPaidOpenHomeOrJoin() throws Exception {
        Map<String, Object> owner = server.addUser("13900000003");
        String ownerId = (String) owner.get("id");
        Map<String, Object> free = server.addTribe(ownerId, "Free culture", false, "0");
        Map<String, Object> paid = server.addTribe(ownerId, "Paid games", true, "9.9");
        // Putting the paid tribe in category 2 makes it show up under the Games tab at index 2.
        paid.put("category_id", "2");
        Map<String, Object> me = signIn("13800000008");
        ((Map<String, String>) free.get("members")).put((String) me.get("id"), "me");
        HomeFragment home = fragment(HomeFragment.class);
        home.tabLayout.getTabAt(2).select();
        idle();
        CategoryFragment hot = child(home, CategoryFragment.class);
        waitUntil("the categories", () -> hot.presenter.pagerAdapter != null);
        // Four category tabs: index 0 is the all page, index 2 is Games and index 3 is Travel. The
        // pager has exactly one title per page.
        assertEquals(4, hot.tabLayout.getTabCount());
        assertEquals(hot.presenter.categoryPages.size(), hot.presenter.pagerAdapter.titles.size());
        assertEquals("Games", hot.tabLayout.getTabAt(2).getText());

        HotSpotPage all = hot.presenter.categoryPages.get(0);
        // A page starts on its free list, so only the free tribe appears although the paid one
        // exists.
        waitUntil("the free hot tribes", () -> all.adapter != null && all.adapter.getData().size() == 1);
        assertEquals("Free culture", all.adapter.getItem(0).getName());
        // A free tribe row opens the tribe home, while the paid row further down opens
        // JoinActivity.
        click(row(all.recyclerView, 0));
        Intent open = nextStarted();
        assertEquals("com.belrotro.hrq.tribe.tribehome.view.TribeHomeActivity", open.getComponent().getClassName());
        assertEquals(free.get("id"), open.getStringExtra("TribeId"));

        // 32 more free tribes in Games give a first page of 30 and a second page of 2.
        for (int i = 1; i <= 32; i++) server.addTribe(ownerId, "Free game " + i, false, "0").put("category_id", "2");
        hot.tabLayout.getTabAt(2).select();
        // the page's first (free) list lands before the paid one is asked for
        waitUntil("the free games tribes", () -> HttpClient.client.dispatcher().runningCallsCount() == 0);
        idle();
        HotSpotPage games = hot.presenter.categoryPages.get(2);
        assertEquals(30, games.adapter.getData().size());
        row(games.recyclerView, 0);
        // Scrolling far past the end starts the next page load. The page number reaching 3 is
        // taken as the sign that page 2 has arrived.
        games.recyclerView.scrollBy(0, 100000); // to the end: the next page
        waitUntil("the second page", () -> games.pageNumber == 3);
        assertEquals(32, games.adapter.getData().size());
        // The segment tab's first child holds the option views: index 1 is paid and index 0 is
        // free.
        click(((ViewGroup) games.segmentTab.getChildAt(0)).getChildAt(1)); // paid
        waitUntil("the paid games tribes", () -> games.adapter.getData().size() == 1);
        assertEquals("Paid games", games.adapter.getItem(0).getName());
        click(row(games.recyclerView, 0));
        open = nextStarted();
        assertEquals("com.belrotro.hrq.tribe.join.view.JoinActivity", open.getComponent().getClassName());
        assertEquals(paid.get("id"), open.getStringExtra("TribeId"));

        // Travel has no tribes: free, then paid, come back empty, and free shows empty again
        HotSpotPage travel = hot.presenter.categoryPages.get(3);
        // The hotlist calls are counted before Travel is selected, so each wait can tell its new
        // request from earlier ones.
        int asked = Collections.frequency(server.calls, "home/hotlist");
        hot.tabLayout.getTabAt(3).select();
        waitUntil("the empty free list", () -> Collections.frequency(server.calls, "home/hotlist") > asked && !travel.refreshLayout.isRefreshing());
        click(((ViewGroup) travel.segmentTab.getChildAt(0)).getChildAt(1)); // paid
        waitUntil("the empty paid list", () -> Collections.frequency(server.calls, "home/hotlist") > asked + 1 && !travel.refreshLayout.isRefreshing());
        click(((ViewGroup) travel.segmentTab.getChildAt(0)).getChildAt(0)); // free
        // Checked straight after the click back to free, with no wait.
        assertEquals(0, travel.adapter.getData().size());
    }

    @Test
    public void tribeTabListsEachKindOfTribeAndRecommendsOthers() throws Exception {
        Map<String, Object> owner = server.addUser("13900000004");
        String ownerId = (String) owner.get("id");
        Map<String, Object> me = signIn("13800000009");
        String myId = (String) me.get("id");
        Map<String, Object> created = server.addTribe(myId, "Mine", false, "0");
        Map<String, Object> visited = server.addTribe(ownerId, "Visited", false, "0");
        Map<String, Object> updated = server.addTribe(ownerId, "Updated", false, "0");
        Map<String, Object> other = server.addTribe(ownerId, "Not joined", true, "5");
        // The user joins Visited and Updated without creating them, while Mine is the user's own
        // tribe and Not joined is a paid tribe the user is not in.
        for (Map<String, Object> tribe : List.of(visited, updated)) ((Map<String, String>) tribe.get("members")).put(myId, "me");
        // Only Updated gets a post, which is what puts it in the updated list.
        server.addPost((String) updated.get("id"), ownerId, 1, "News");
        // a visit: the tribe's home as TribeHomeActivity asks for it
        new OkHttpClient().newCall(new Request.Builder().url(server.url() + "/api/client/cir/home")
                .post(okhttp3.RequestBody.create("token=" + me.get("token") + "&circle_id=" + visited.get("id") + "&",
                        okhttp3.MediaType.parse("application/x-www-form-urlencoded"))).build()).execute().close();

        mainTab(1);
        app.tribe.category.CategoryFragment tribes = fragment(app.tribe.category.CategoryFragment.class);
        // For each of the five type tabs, the joined-list names in the order expected: all,
        // visited, updated, created and joined-but-not-created.
        String[][] expected = {{"Updated", "Visited", "Mine"}, {"Visited"}, {"Updated"}, {"Mine"}, {"Updated", "Visited"}};
        for (int type = 0; type < 5; type++) {
            tribes.tabLayout.getTabAt(type).select(); // a page loads when its tab is chosen
            RecommendFragment page = tribes.presenter.fragments.get(type);
            String[] names = expected[type];
            // The comparison is list equality, so the order matters as well as the names.
            waitUntil("type " + (type + 1), () -> names(page).equals(List.of(names)));
        }
        tribes.tabLayout.getTabAt(0).select();
        RecommendFragment all = tribes.presenter.fragments.get(0);
        waitUntil("the recommended tribes", () -> all.presenter.recommendAdapter != null);
        assertEquals("Not joined", all.presenter.recommendAdapter.getItem(0).getName());
        // A tribe the user is not in makes the recommend list visible; in the empty-lists test it
        // is hidden.
        assertEquals(View.VISIBLE, all.recommendList.getVisibility());

        // Row 2 of the all list is Mine, which opens its home with the tribe's name.
        click(row(all.hasJoinedList, 2));
        Intent open = nextStarted();
        assertEquals("com.belrotro.hrq.tribe.tribehome.view.TribeHomeActivity", open.getComponent().getClassName());
        assertEquals(created.get("id"), open.getStringExtra("TribeId"));
        assertEquals("Mine", open.getStringExtra("TribeName"));
        click(row(all.recommendList, 0));
        open = nextStarted();
        assertEquals("com.belrotro.hrq.tribe.join.view.JoinActivity", open.getComponent().getClassName());
        assertEquals(other.get("id"), open.getStringExtra("TribeId"));
    }

    @Test
    public void theTribeOptionsOpenCreateFreeOrPayCycle() throws Exception {
        signIn("13800000010");
        mainTab(1);
        app.tribe.category.CategoryFragment tribes = fragment(app.tribe.category.CategoryFragment.class);
        // The publish button shows the options dialog with its free, VIP and close buttons.
        click(tribes.rootView.findViewById(com.belrotro.hrq.tribe.R.id.iv_tribe_category_publish));
        OptionsDialog dialog = (OptionsDialog) ShadowDialog.getLatestDialog();
        click(dialog.findViewById(R.id.iv_tribe_free_free));
        assertEquals("com.belrotro.hrq.tribe.createtribe.view.CreateTribeActivity", nextStarted().getComponent().getClassName());
        // The dialog stays open after the first choice, so the same dialog's VIP button is clicked
        // next, and only close hides it.
        click(dialog.findViewById(R.id.iv_tribe_free_vip));
        assertEquals("com.belrotro.hrq.tribe.paycycle.view.PayCycleActivity", nextStarted().getComponent().getClassName());
        click(dialog.findViewById(R.id.iv_tribe_free_close));
        assertFalse(dialog.isShowing());
    }

    @Test
    public void emptyListsShowTheirEmptyViewAndLoadNoMore() throws Exception {
        signIn("13800000013");
        TribeListFragment list = child(fragment(HomeFragment.class), TribeListFragment.class);
        // No posts are seeded, so the first load comes back empty.
        waitUntil("the empty list", () -> server.calls.contains("home/recommend") && !list.refreshLayout.isRefreshing());
        // Row 0 is the empty view, and its text must contain the empty-tips string.
        assertTrue(StartApp.describe(row(list.recyclerView, 0), "").contains(main.getString(R.string.empty_tips)));
        int calls = server.calls.size();
        // An empty list must not ask for another page. The pause and the idle give any request
        // started by the pull-up time to reach the server before the call count is compared.
        loadMore(list.refreshLayout, list.recyclerView);
        Thread.sleep(200);
        idle();
        assertEquals(calls, server.calls.size());

        mainTab(1);
        RecommendFragment all = fragment(app.tribe.category.CategoryFragment.class).presenter.fragments.get(0);
        waitUntil("the empty tribe lists", () -> server.calls.contains("cir/all") && server.calls.contains("cir/recommend")
                && !all.refreshLayout.isRefreshing());
        // With nothing to recommend the recommend list is hidden, and the joined list is empty.
        assertEquals(View.GONE, all.recommendList.getVisibility());
        assertEquals(0, all.presenter.joinedAdapter.getData().size());
    }

    @Test
    public void anExpiredSessionOnAHomeListGoesBackToLogin() throws Exception {
        signIn("13800000014");
        TribeListFragment list = child(fragment(HomeFragment.class), TribeListFragment.class);
        waitUntil("the first load", () -> server.calls.contains("home/recommend") && !list.refreshLayout.isRefreshing());
        // Replacing the stored token makes the next list request fail as an expired session.
        AppUtils.getUserInfo().token = "expired";
        pull(list.refreshLayout, 600);
        Intent login = waitForStarted(null);
        assertEquals("com.belrotro.hrq.login.view.LoginActivity", login.getComponent().getClassName());
        // The login screen is started with the Action extra "402".
        assertEquals("402", login.getStringExtra("Action"));
    }

    // ---- helpers ----

    public static class Inbox {
        /**
         * Filled by EventBus on the thread that posts the event; the chat test reads it after
         * unregistering.
         */
        final List<MessageReceivedEvent> received = new ArrayList<>();

        /**
         * EventBus finds this method through the annotation, and both the method and the class
         * have to be public for it.
         */
        @Subscribe
        public void on(MessageReceivedEvent event) {
            received.add(event);
        }
    }

    private void idle() {
        // Robolectric's main looper is paused, so queued tasks run only here; it is called after
        // UI actions so that posted work has run before the assertions.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void mainTab(int index) {
        CommonTabLayout tabs = main.tabLayout;
        ((ViewGroup) tabs.getChildAt(0)).getChildAt(index).performClick();
        idle();
    }

    private <T extends Fragment> T fragment(Class<T> type) {
        // Fragments are looked up by a tag equal to their class name; the result is null when no
        // such fragment exists.
        return type.cast(main.getSupportFragmentManager().findFragmentByTag(type.getName()));
    }

    private boolean shown(Class<?> type) {
        Fragment fragment = main.getSupportFragmentManager().findFragmentByTag(type.getName());
        // The other tabs' fragments stay added while hidden, so isHidden is what tells which one
        // is on screen.
        return fragment != null && fragment.isAdded() && !fragment.isHidden();
    }

    private static <T extends Fragment> T child(Fragment parent, Class<T> type) {
        return type.cast(parent.getChildFragmentManager().findFragmentByTag(type.getName()));
    }

    private static boolean childShown(Fragment parent, Class<?> type) {
        Fragment fragment = parent.getChildFragmentManager().findFragmentByTag(type.getName());
        return fragment != null && fragment.isAdded() && !fragment.isHidden();
    }

    /** Lays the screen out and gives the row's view at this adapter position. */
    private View row(RecyclerView list, int position) {
        // Scrolling first makes the position part of the next layout, so a view holder gets bound
        // for it.
        list.scrollToPosition(position);
        View decor = main.getWindow().getDecorView();
        // Measuring and laying out the whole decor view at a fixed 1080 by 1920 makes the
        // RecyclerView create its rows; without it findViewHolderForAdapterPosition finds nothing.
        decor.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 1080, 1920);
        // Throws NullPointerException if the position still has no bound row, for instance when it
        // is past the adapter's end.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Scrolls the list to its end and pulls up: the refresh layout loads more. */
    private void loadMore(SmartRefreshLayout layout, RecyclerView list) {
        // The layout done by row gives the list children it can scroll.
        row(list, 0);
        // 1 << 20 is 1048576 pixels, far more than any list here, so the scroll stops at the
        // list's end.
        list.scrollBy(0, 1 << 20);
        // A negative dy pulls upward, which loads more at the end of the list.
        pull(layout, -600);
    }

    /** A drag on the refresh layout: down (dy > 0) refreshes at the top, up loads more at the end. */
    private void pull(SmartRefreshLayout layout, float dy) {
        long t = SystemClock.uptimeMillis();
        // For dy 600 the y values are 900, 1100, 1500 and 1500: a press at x 500, two moves and a
        // lift where the last move ended. dy -600 gives 900, 700, 300 and 300.
        float[] ys = {900, 900 + dy / 3, 900 + dy, 900 + dy};
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        // All events share the down time t and come 10 ms apart.
        for (int i = 0; i < 4; i++) layout.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, actions[i], 500, ys[i], 0));
        idle();
    }

    private <T> T waitForDialog(Class<T> type) throws InterruptedException {
        // The label names the dialog type, for the message shown if the wait fails.
        waitUntil(type.getSimpleName(), () -> type.isInstance(ShadowDialog.getLatestDialog()));
        return type.cast(ShadowDialog.getLatestDialog());
    }

    /**
     * A null action matches intents that have no action, as in the expired-session test. Each poll
     * takes one started intent off the queue, and intents with any other action are dropped.
     */
    private Intent waitForStarted(String action) throws InterruptedException {
        Intent[] found = new Intent[1];
        waitUntil(action, () -> {
            Intent next = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getNextStartedActivity();
            // Objects.equals lets a null action match an intent whose action is null too.
            if (next != null && java.util.Objects.equals(action, next.getAction())) found[0] = next;
            return found[0] != null;
        });
        return found[0];
    }

    private static List<String> names(RecommendFragment page) {
        List<String> names = new ArrayList<>();
        // Before its first load a page has no adapter, and the method then returns an empty list
        // instead of failing.
        if (page.presenter.joinedAdapter != null) {
            for (cn.net.eldarix.base.model.TribeModel tribe : page.presenter.joinedAdapter.getData()) names.add(tribe.getName());
        }
        return names;
    }
}
