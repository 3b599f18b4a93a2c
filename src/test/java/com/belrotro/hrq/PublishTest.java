/*
 * Robolectric tests that drive the tribe publishing screens end to end against the `server` that
 * AppTest provides. Each test signs in, creates a tribe on the server and launches a screen with
 * an Intent built by `route`. It then works the screen's views and checks toasts, started Intents
 * and the posts the server stored. Picker and for-result screens are answered by hand with
 * `receiveResult`, so each result reaches its caller only when a test forwards it. The `video`,
 * `image`, `chapter`, `episode` and `post` helpers create files in the cache dir or seed the
 * server over HTTP before a screen loads.
 */
package com.belrotro.hrq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belrotro.hrq.choice.view.ChoiceActivity;

import cn.net.eldarix.base.adapter.posts.PostsAdapter;
import cn.net.eldarix.base.model.PostsModel;
import com.alibaba.android.arouter.launcher.ARouter;
import com.belrotro.hrq.testing.AppTest;
import com.belrotro.hrq.tribe.story.view.StoryActivity;
import com.belrotro.hrq.tribe.tribehome.view.TribeHomeActivity;
import com.belrotro.hrq.tribe.publish.publishstory.view.CreateStoryActivity;
import com.belrotro.hrq.tribe.publish.publishvideo.view.FlowLayout;
import com.belrotro.hrq.tribe.publish.publishvideo.view.PublishVideoActivity;
import com.belrotro.hrq.tribe.publish.publishvideo.view.PublishVideoPayWayActivity;
import com.belrotro.hrq.tribe.redpacket.view.RedPacketActivity;
import com.belrotro.hrq.tribe.publish.publishstory.view.PublishStoryActivity;
import com.belrotro.hrq.tribe.publish.series.view.CatalogueActivity;
import com.google.gson.Gson;
import com.belrotro.hrq.tribe.publish.publishposts.view.PublishPostsActivity;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.InputStream;
import java.math.BigDecimal;
import java.net.HttpURLConnection;
import java.nio.file.Files;
import java.util.Arrays;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowMediaPlayer;

import app.permission.PermissionConstants;

import publish.posts.dialog.PostEditDialog;
import publish.posts.dialog.PostWayDialog;
import tribe.home.view.TribePostFragment;

/**
 * The casts of server map values to `List<...>` and `Map<...>` are unchecked, so the warning is
 * silenced for the whole class.
 */
@SuppressWarnings("unchecked")
public class PublishTest extends AppTest {

    @Test
    public void pencilOffersPicturesArticleAndVideoWhichMustRunOver8Seconds() throws Exception {
        // Signing in returns the user map whose "id" and "token" later calls rely on.
        Map<String, Object> me = signIn("13800000001");
        Map<String, Object> tribe = server.addTribe((String) me.get("id"), "Readers", false, "0");
        TribeHomeActivity home = launch(TribeHomeActivity.class, route(TribeHomeActivity.class, tribe, "TribeName", "Readers"));
        // The pencil's dialog is read from `presenter.joinDialog`, so the home data must be loaded
        // before `choose` taps anything.
        waitUntil("cir/home", () -> home.presenter.tribeHome != null);

        // Position 0 of the way dialog opens the picture post screen, position 1 the novel screen
        // and position 2 the video picker.
        Intent posts = choose(home, 0);
        assertEquals(PublishPostsActivity.class.getName(), posts.getComponent().getClassName());
        assertEquals(tribe.get("id"), posts.getStringExtra("TribeId"));
        // The Role extra carries the signed-in user's id, because this user owns the tribe.
        assertEquals(me.get("id"), posts.getStringExtra("Role"));
        Intent story = choose(home, 1);
        assertEquals(CreateStoryActivity.class.getName(), story.getComponent().getClassName());
        assertEquals(tribe.get("id"), story.getStringExtra("TribeId"));

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PermissionConstants.PERMISSIONS);
        // A one-element array lets the media-info lambda read a length the test changes later,
        // since a captured local must stay effectively final.
        int[] clipMs = {8000};
        // Every clip reports `clipMs[0]` milliseconds and a preparation delay of 0.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(clipMs[0], 0));
        assertEquals("video/*", choose(home, 2).getType());
        pick(home, video("short.mp4"));
        // A clip of exactly 8000 ms is refused, so the length must be strictly greater than 8000
        // ms.
        assertEquals("视频的长度必须大于8秒", toast());
        // No publish screen follows a refused clip.
        assertNull(nextStarted());
        // One millisecond over the limit is the smallest accepted length.
        clipMs[0] = 8001;
        choose(home, 2);
        pick(home, video("clip.mp4"));
        Intent publish = nextStarted();
        assertEquals(PublishVideoActivity.class.getName(), publish.getComponent().getClassName());
        assertEquals(tribe.get("id"), publish.getStringExtra("TribeId"));
        // The Duration extra is the reported length in milliseconds, unchanged.
        assertEquals(8001L, publish.getLongExtra("Duration", 0));
        assertTrue(new File(publish.getStringExtra("Path")).exists());
    }

    /** The pencil on the tribe home, then the way at this position in the dialog; returns the screen it opened. */
    private Intent choose(TribeHomeActivity home, int position) throws InterruptedException {
        // Each call taps the pencil again, because the dialog closes after any way is chosen.
        click(home.findViewById(R.id.iv_tribe_home_edit_article));
        PostWayDialog dialog = home.presenter.joinDialog;
        assertTrue(dialog.isShowing());
        // The list is measured with spec 0 (UNSPECIFIED, size 0) and laid out 1000×1000. Without a
        // layout pass `findViewHolderForAdapterPosition` returns null and `.itemView` would throw.
        dialog.wayRecycler.measure(0, 0);
        dialog.wayRecycler.layout(0, 0, 1000, 1000);
        click(dialog.wayRecycler.findViewHolderForAdapterPosition(position).itemView);
        assertFalse(dialog.isShowing());
        // The Intent the chosen way started; it is null when nothing was started.
        return nextStarted();
    }

    @Test
    public void picturePostWithMentionIsPostedAndListed() throws Exception {
        Map<String, Object> me = signIn("13800000001");
        Map<String, Object> tribe = server.addTribe((String) me.get("id"), "Readers", false, "0");
        // An earlier post exists, so the test can check that the new post is placed first rather
        // than simply being the only one.
        server.addPost((String) tribe.get("id"), (String) me.get("id"), 1, "An older post");
        TribeHomeActivity home = launch(TribeHomeActivity.class, route(TribeHomeActivity.class, tribe, "TribeName", "Readers"));
        // `shown` returns an empty list until the fragment and adapter exist, so this poll is safe
        // before loading ends.
        waitUntil("the tribe home's posts", () -> shown(home).size() == 1);
        PublishPostsActivity screen = launch(PublishPostsActivity.class, route(PublishPostsActivity.class, tribe, "Role", (String) tribe.get("uid")));
        waitUntil("topic/list", () -> server.calls.contains("topic/list"));

        screen.contentEdit.setText("Hello readers ");
        // "Hello readers " is 14 characters, so offset 14 puts the caret at the end. The mention
        // is then inserted after the text, which yields "Hello readers @Ann".
        screen.contentEdit.setSelection(14);
        click(screen.findViewById(R.id.iv_pic_post));
        // One picked image becomes one entry in the post's picture adapter.
        pick(screen, image("a.png"));
        assertEquals(1, screen.presenter.postsAdapter.getData().size());
        click(screen.findViewById(R.id.iv_link_post));
        ShadowActivity.IntentForResult choice = shadowOf(screen).getNextStartedActivityForResult();
        // The mention picker is opened for result with request code 10010 and is told which tribe
        // to list.
        assertEquals(10010, choice.requestCode);
        assertEquals(tribe.get("id"), choice.intent.getStringExtra("TribeId"));
        // The member choice is delivered by hand, as ChoiceActivity would return it: UserId 777,
        // Name Ann.
        shadowOf(screen).receiveResult(choice.intent, Activity.RESULT_OK, new Intent().putExtra("UserId", "777").putExtra("Name", "Ann"));
        click(screen.findViewById(R.id.iv_tag_post));
        // The screen finishes only after the pla/post call succeeds.
        waitUntil("pla/post", screen::isFinishing);

        assertEquals(2, server.posts.size());
        // `String.valueOf` matches itemType 2 whether the server stored it as a number or a
        // string. The older post is skipped this way.
        Map<String, Object> post = server.posts.values().stream().filter(p -> "2".equals(String.valueOf(p.get("itemType")))).findFirst().get();
        // Two rows, with the new post's id first, shows the home list refreshed and put the new
        // post on top.
        waitUntil("the new post first in the tribe home", () -> shown(home).size() == 2 && post.get("id").equals(shown(home).get(0).getId()));
        assertEquals("Hello readers @Ann", post.get("content").toString().trim());
        // The mention is stored in `ctuser` with the picked user's id.
        assertEquals("777", ((List<Map<String, Object>>) post.get("ctuser")).get(0).get("id"));
        String picture = ((List<String>) post.get("picture")).get(0);
        // The stored picture URL must serve bytes that ImageIO can decode as an image, which
        // proves the upload reached the server.
        try (InputStream in = new URL(picture).openStream()) {
            assertNotNull("the uploaded picture is not served back", ImageIO.read(in));
        }
    }

    @Test
    public void memberCreatesPicksAndClearsTopics() throws Exception {
        // The tribe belongs to another user and the signed-in user joins only as a member.
        Map<String, Object> owner = server.addUser("13800000002");
        Map<String, Object> tribe = server.addTribe((String) owner.get("id"), "Readers", false, "0");
        Map<String, Object> me = signIn("13800000001");
        join(tribe, me);
        // Role is the tribe's uid, that is the other user's id.
        PublishPostsActivity screen = launch(PublishPostsActivity.class, route(PublishPostsActivity.class, tribe, "Role", (String) tribe.get("uid")));
        waitUntil("topic/list", () -> screen.presenter.ownerTopicAdapter != null);
        // The topic row stays hidden while the loaded list is empty.
        assertEquals(View.GONE, screen.topicList.getVisibility());

        click(screen.findViewById(R.id.iv_topic_post));
        PostEditDialog dialog = screen.presenter.topicDialog;
        // The topic is typed without hashes; the server's copy comes back wrapped as "#news#".
        dialog.contentEdit.setText("news");
        click(dialog.findViewById(R.id.iv_input_send));
        waitUntil("topic/newTopic", () -> screen.presenter.ownerTopicAdapter.getData().size() == 1);
        assertEquals("#news#", screen.presenter.ownerTopicAdapter.getData().get(0).getName());
        assertEquals(View.VISIBLE, screen.topicList.getVisibility());
        // Same measure and layout as in `choose`, so the first topic's view holder exists before
        // it is clicked.
        screen.topicList.measure(0, 0);
        screen.topicList.layout(0, 0, 1000, 100);
        screen.topicList.findViewHolderForAdapterPosition(0).itemView.performClick();
        // Clicking a topic adds it as a label on the content editor.
        assertEquals("#news#", screen.contentEdit.getLabel().get(0).getName());

        click(screen.findViewById(R.id.iv_delete_post));
        // The delete button clears every topic, and the row hides again once the list is empty.
        waitUntil("topic/delTopic", () -> screen.presenter.ownerTopicAdapter.getData().isEmpty());
        assertEquals(View.GONE, screen.topicList.getVisibility());
        // The call log is cleared, so the next wait matches only the fresh topic/list request.
        server.calls.clear();
        screen.presenter.loadTopics((String) tribe.get("id"), (String) tribe.get("uid"));
        waitUntil("topic/list", () -> server.calls.contains("topic/list"));
        // Reloading from the server still finds no topics, so the delete was stored on the server
        // and was not only a local change.
        assertTrue(screen.presenter.ownerTopicAdapter.getData().isEmpty());
    }

    @Test
    public void theOwnerClearsTheTopicsTheOwnerCreated() throws Exception {
        Map<String, Object> me = signIn("13800000001");
        Map<String, Object> tribe = server.addTribe((String) me.get("id"), "Readers", false, "0");
        // Here Role is the signed-in owner's own id, and the topics go to `masterTopicAdapter`
        // instead of `ownerTopicAdapter`.
        PublishPostsActivity screen = launch(PublishPostsActivity.class, route(PublishPostsActivity.class, tribe, "Role", (String) me.get("id")));
        waitUntil("topic/list", () -> screen.presenter.masterTopicAdapter != null);
        click(screen.findViewById(R.id.iv_topic_post));
        screen.presenter.topicDialog.contentEdit.setText("lanterns");
        click(screen.presenter.topicDialog.findViewById(R.id.iv_input_send));
        waitUntil("topic/newTopic", () -> screen.presenter.masterTopicAdapter.getData().size() == 1);
        click(screen.findViewById(R.id.iv_delete_post));
        waitUntil("topic/delTopic", () -> screen.presenter.masterTopicAdapter.getData().isEmpty());
    }

    @Test
    public void emptyPostsAndTopicsAreRefusedAndUnsavedTextAsksFirst() throws Exception {
        Map<String, Object> me = signIn("13800000001");
        Map<String, Object> tribe = server.addTribe((String) me.get("id"), "Readers", false, "0");
        PublishPostsActivity screen = launch(PublishPostsActivity.class, route(PublishPostsActivity.class, tribe, "Role", (String) me.get("id")));
        // An empty post is refused with a toast before any request is made.
        click(screen.findViewById(R.id.iv_tag_post));
        assertEquals(screen.getString(R.string.no_say), toast());
        click(screen.findViewById(R.id.iv_topic_post));
        // Sending an empty topic is also refused, and the assert after the toast confirms no
        // topic/newTopic call was made.
        click(screen.presenter.topicDialog.findViewById(R.id.iv_input_send));
        assertEquals(screen.getString(R.string.toast_post_content), toast());
        assertFalse(server.calls.contains("topic/newTopic"));

        // The line builds 5003 'a' characters from a zero-filled char array. The editor keeps 5000
        // and the counter reads "5000/5000".
        screen.contentEdit.setText(new String(new char[5003]).replace('\0', 'a'));
        assertEquals(5000, screen.contentEdit.length());
        assertEquals("5000/5000", screen.titleView.getText().toString());

        // Replacing the members with an empty map removes the signed-in user from the tribe. The
        // server then answers the post with the "Join the tribe first" message.
        server.tribes.get(tribe.get("id")).put("members", new java.util.concurrent.ConcurrentHashMap<String, String>());
        click(screen.findViewById(R.id.iv_tag_post));
        waitUntil("pla/post", () -> "Join the tribe first".equals(toast()));
        // A refused post leaves the screen open and stores nothing.
        assertFalse(screen.isFinishing());
        assertTrue(server.posts.isEmpty());

        // With unsaved text, back shows a confirm dialog instead of finishing.
        screen.onBackPressed();
        Dialog discard = ShadowDialog.getLatestDialog();
        assertTrue(discard.isShowing());
        assertFalse(screen.isFinishing());
        // The dialog's negative button is the one that leaves and finishes the screen.
        click(discard.findViewById(R.id.tv_ios_negative));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void mentionPickerPagesRefreshesSearchesAndReturnsTheMember() throws Exception {
        Map<String, Object> me = signIn("13800000001");
        Map<String, Object> tribe = server.addTribe((String) me.get("id"), "Readers", false, "0");
        // The users get phone numbers 13900000010 to 13900000040. Thirty-one of them join, next to
        // the signed-in owner.
        for (int i = 0; i < 31; i++) join(tribe, server.addUser("139000000" + (10 + i)));
        ChoiceActivity screen = launch(ChoiceActivity.class, route(ChoiceActivity.class, tribe));
        // The first load fills 32 adapter rows, header rows included.
        waitUntil("page 1", () -> screen.presenter2.adapter.getData().size() == 32);
        assertEquals("圈主、管理员、嘉宾(2人)", screen.presenter2.adapter.getData().get(0).header);
        assertEquals("成员(30人)", screen.presenter2.adapter.getData().get(2).header);

        // Scrolling far down puts the list at its end, so the upward drag below loads more instead
        // of refreshing.
        screen.recyclerView.scrollBy(0, 100000);
        pull(screen.refreshLayout, -1000);
        // One load-more adds two rows and moves `page` to 3, so `page` holds the number of the
        // next page to fetch.
        waitUntil("page 2", () -> screen.presenter2.adapter.getData().size() == 34);
        assertEquals(3, screen.presenter2.page);
        // Scrolling back to the top lets the downward drag refresh.
        screen.recyclerView.scrollBy(0, -100000);
        pull(screen.refreshLayout, 1000);
        // A refresh resets `page` to 2 and the rows back to the first page's 32.
        waitUntil("page 1 again", () -> screen.presenter2.page == 2);
        assertEquals(32, screen.presenter2.adapter.getData().size());

        // User "10020" is looked up by id and searched for by its nickname.
        String name = (String) server.users.get("10020").get("nickname");
        screen.searchEdit.setText(name);
        // The search runs on the keyboard's search action, not as text is typed.
        screen.searchEdit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitUntil("the search", () -> screen.presenter2.adapter.getData().size() == 1);
        RecyclerView list = screen.recyclerView;
        list.measure(0, 0);
        list.layout(0, 0, 1000, 1000);
        // The tap target is the row's `click_bg` child, not the row itself.
        click(list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.click_bg));
        assertTrue(screen.isFinishing());
        Intent picked = shadowOf(screen).getResultIntent();
        // The result Intent carries the same UserId and Name extras that the post screen reads in
        // `picturePostWithMentionIsPostedAndListed`.
        assertEquals("10020", picked.getStringExtra("UserId"));
        assertEquals(name, picked.getStringExtra("Name"));
    }

    @Test
    public void newNovelNeedsACoverThenOpensTheChapterScreen() throws Exception {
        Map<String, Object> me = signIn("13800000001");
        Map<String, Object> tribe = server.addTribe((String) me.get("id"), "Readers", false, "0");
        // A seeded chapter puts one existing novel in the novel/all list.
        chapter(me, tribe, "Old Tales", "Chapter one");
        CreateStoryActivity screen = launch(CreateStoryActivity.class, route(CreateStoryActivity.class, tribe));
        waitUntil("novel/all", () -> screen.presenter.storyAdapter != null);
        assertEquals("Old Tales", screen.presenter.storyAdapter.getItem(0).getName());

        screen.titleEdit.setText("New Saga");
        // A new title without a cover is refused and nothing is started.
        click(screen.findViewById(R.id.tv_create_story));
        assertEquals("新建小说必须选择封面图", toast());
        assertNull(nextStarted());
        click(screen.findViewById(R.id.iv_story_cover));
        pick(screen, image("cover.png"));
        // `contentEdit` on this screen holds the price, which reaches the next screen as the Price
        // extra "5".
        screen.contentEdit.setText("5");
        click(screen.findViewById(R.id.tv_create_story));
        Intent next = nextStarted();
        assertEquals(PublishStoryActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("isNew", false));
        // The chapter screen gets the cover path the presenter kept from the pick, together with
        // the title inside the Story JSON.
        assertEquals(screen.presenter.coverPath, next.getStringExtra("CoverPath"));
        assertEquals("5", next.getStringExtra("Price"));
        assertTrue(next.getStringExtra("Story").contains("New Saga"));
    }

    @Test
    public void moreNovelsOpenTheSeriesListWhosePickComesBack() throws Exception {
        Map<String, Object> me = signIn("13800000001");
        Map<String, Object> tribe = server.addTribe((String) me.get("id"), "Readers", false, "0");
        // Twelve novels are seeded, each with its own name.
        for (int i = 1; i <= 12; i++) chapter(me, tribe, "Novel " + i, "Start");
        CreateStoryActivity screen = launch(CreateStoryActivity.class, route(CreateStoryActivity.class, tribe));
        waitUntil("novel/all", () -> screen.presenter.storyAdapter != null);
        // The screen lists 11 of the 12 novels. Position 11 still has a view holder, and its first
        // child opens the full list.
        assertEquals(11, screen.presenter.storyAdapter.getData().size());
        screen.recyclerView.measure(0, 0);
        screen.recyclerView.layout(0, 0, 1000, 5000);
        click(((ViewGroup) screen.recyclerView.findViewHolderForAdapterPosition(11).itemView).getChildAt(0));
        ShadowActivity.IntentForResult more = shadowOf(screen).getNextStartedActivityForResult();
        // The full series list is opened for result with request code 10011.
        assertEquals(10011, more.requestCode);

        // The series screen is launched with the same Intent, so it reads the same extras.
        CatalogueActivity series = launch(CatalogueActivity.class, more.intent);
        assertEquals(12, series.catalogueAdapter.getData().size());
        series.recyclerView.measure(0, 0);
        series.recyclerView.layout(0, 0, 1000, 5000);
        click(series.recyclerView.findViewHolderForAdapterPosition(11).itemView);
        // Tapping a row makes it the selected position that `doneView` returns.
        assertEquals(11, series.catalogueAdapter.getSelectedPosition());
        click(series.doneView);
        assertTrue(series.isFinishing());
        // The series screen's result is handed to the novel screen by hand.
        shadowOf(screen).receiveResult(more.intent, Activity.RESULT_OK, shadowOf(series).getResultIntent());
        assertEquals("Novel 12", screen.titleEdit.getText().toString());
        // Choosing an existing series fills its name and turns the screen from a new novel into a
        // continuation.
        assertFalse(screen.presenter.isNewNovel);
    }

    @Test
    public void chapterIsPostedWithItsCoverAndContinuesTheNovel() throws Exception {
        Map<String, Object> me = signIn("13800000001");
        Map<String, Object> tribe = server.addTribe((String) me.get("id"), "Readers", false, "0");
        // The extras match what CreateStoryActivity passes for a new novel: price, cover path, the
        // story as JSON, and isNew set to true.
        Intent route = route(PublishStoryActivity.class, tribe, "Price", "5", "CoverPath", image("cover.png").getPath(),
                "Story", "{\"name\":\"New Saga\"}").putExtra("isNew", true);
        PublishStoryActivity screen = launch(PublishStoryActivity.class, route);
        click(screen.findViewById(R.id.tv_publish_story));
        // The chapter name is checked before the content, so an empty form reports the name first.
        assertEquals("请输入章节名字", toast());
        screen.chapterTitleEdit.setText("Dawn");
        click(screen.findViewById(R.id.tv_publish_story));
        assertEquals("请输入小说内容", toast());
        screen.contentEdit.setText("It began at dawn.");
        click(screen.findViewById(R.id.tv_publish_story));
        waitUntil("pla/post", screen::isFinishing);

        Map<String, Object> post = onlyPost();
        // The chapter is stored as itemType 4, with the chapter title as the post content and the
        // text inside novel_data.
        assertEquals(4, post.get("itemType"));
        assertEquals("Dawn", post.get("content"));
        Map<String, Object> novel = (Map<String, Object>) post.get("novel_data");
        assertEquals("New Saga", novel.get("novel_name"));
        assertEquals("It began at dawn.", novel.get("novel"));
        // The first chapter of a new novel is numbered 1 in `collection`.
        assertEquals(1, novel.get("collection"));
        try (InputStream in = new URL((String) novel.get("cover")).openStream()) {
            assertNotNull("the cover is not served back", ImageIO.read(in));
        }
        // The reader screen is opened through the ARouter path with the new post's id, as the app
        // would open it. The Intent it starts is then launched.
        ARouter.getInstance().build("/tribe/StoryActivity").withString("TribeName", "Readers").withString("TribeId", (String) tribe.get("id"))
                .withString("PostsId", (String) post.get("id")).withInt("Position", 0).navigation();
        StoryActivity reader = launch(StoryActivity.class, nextStarted());
        waitUntil("the chapter on the story screen", () -> ((TextView) reader.findViewById(R.id.tv_story_content)).getText().toString()
                .equals("It began at dawn."));

        // the next chapter continues it: novel/all lists it with its last chapter
        CreateStoryActivity create = launch(CreateStoryActivity.class, route(CreateStoryActivity.class, tribe));
        waitUntil("novel/all", () -> create.presenter.storyAdapter != null);
        // The first catalogue entry is turned back into JSON and passed as the Story extra, as the
        // continuation path does.
        String story = new Gson().toJson(create.presenter.catalogues.get(0));
        PublishStoryActivity next = launch(PublishStoryActivity.class, route(PublishStoryActivity.class, tribe, "Price", "5",
                "CoverPath", image("cover.png").getPath(), "Story", story));
        // After one stored chapter, the next chapter index is 2. The name view shows the last
        // chapter, number 1 and named Dawn.
        assertEquals(2, next.chapterIndex);
        assertEquals("第1章 Dawn", next.chapterNameView.getText().toString());
    }

    @Test
    public void videoIsUploadedToQiniuThenPostedAsAnEpisode() throws Exception {
        Map<String, Object> me = signIn("13800000001");
        Map<String, Object> tribe = server.addTribe((String) me.get("id"), "Readers", false, "0");
        File clip = video("clip.mp4");
        PublishVideoActivity screen = launch(PublishVideoActivity.class, route(PublishVideoActivity.class, tribe, "Path", clip.getPath())
                .putExtra("Duration", 12000L));
        // 12000 ms is shown as whole hours, minutes and seconds: 00:00:12.
        assertEquals("00:00:12", screen.timeView.getText().toString());
        // The clip upload starts by itself on launch. The rest of the form waits for it to
        // succeed.
        waitUntil("the Qiniu upload", () -> screen.presenter.uploadSuccess);
        assertEquals("上传成功", toast());

        click(screen.findViewById(2131297499));
        Intent convention = nextStarted();
        // The link opens WebActivity on the server's conventions page, passed in the Constant
        // extra.
        assertEquals(server.url() + "/conventions.html", convention.getStringExtra("Constant"));
        assertEquals("com.belrotro.hrq.web.WebActivity", convention.getComponent().getClassName());

        screen.titleEdit.setText("Sea Songs");
        // `nameEdit` is the total episode count, `phoneEdit` the current episode and `amountEdit`
        // the price. They are stored as collections, collection and price.
        screen.nameEdit.setText("10");
        screen.phoneEdit.setText("1");
        screen.amountEdit.setText("3");
        screen.contentEdit.setText("The first episode");
        screen.agreeCheckBox.setChecked(true);
        click(screen.findViewById(2131297498));
        waitUntil("pla/post", screen::isFinishing);

        Map<String, Object> post = onlyPost();
        assertEquals(5, post.get("itemType"));
        assertEquals("The first episode", post.get("content"));
        Map<String, Object> video = (Map<String, Object>) post.get("video_data");
        assertEquals("Sea Songs", video.get("video_name"));
        assertEquals("1", video.get("collection"));
        assertEquals("10", video.get("collections"));
        // The price is compared as the double 3.0, which is how the server's stored map holds the
        // number.
        assertEquals(3.0, video.get("price"));
        try (InputStream in = new URL((String) video.get("video_url")).openStream()) {
            // The served video must equal the local clip byte for byte.
            assertTrue(Arrays.equals(Files.readAllBytes(clip.toPath()), in.readAllBytes()));
        }
        try (InputStream in = new URL((String) video.get("cover")).openStream()) {
            // The cover comes from the frame that `video` registered for the clip, so it must not
            // be empty.
            assertTrue(in.readAllBytes().length > 0);
        }

        // the next episode picks the series from its tag: its name, total and id come from the list
        PublishVideoActivity next = launch(PublishVideoActivity.class, route(PublishVideoActivity.class, tribe, "Path", clip.getPath())
                .putExtra("Duration", 12000L));
        waitUntil("the Qiniu upload", () -> next.presenter.uploadSuccess);
        // The first tag is the series posted above. Tapping it fills the series name and total, so
        // only the episode number is typed.
        click(next.flowLayout.getChildAt(0));
        assertEquals("Sea Songs", next.titleEdit.getText().toString());
        assertEquals("10", next.nameEdit.getText().toString());
        next.phoneEdit.setText("2");
        next.agreeCheckBox.setChecked(true);
        click(next.findViewById(2131297498));
        waitUntil("pla/post", next::isFinishing);
        assertEquals(2, server.posts.size());
        for (Map<String, Object> one : server.posts.values()) {
            // Both episodes carry the same video_data id, so the second one joined the first one's
            // series.
            assertEquals(video.get("id"), ((Map<String, Object>) one.get("video_data")).get("id"));
        }
    }

    @Test
    public void manySeriesEndInOneMoreTagAndATappedTagIsTheOneHighlighted() throws Exception {
        Map<String, Object> me = signIn("13800000001");
        Map<String, Object> tribe = server.addTribe((String) me.get("id"), "Readers", false, "0");
        File clip = video("clip.mp4");
        PublishVideoActivity first = launch(PublishVideoActivity.class, route(PublishVideoActivity.class, tribe, "Path", clip.getPath())
                .putExtra("Duration", 12000L));
        waitUntil("the Qiniu upload", () -> first.presenter.uploadSuccess);
        // Thirty series are seeded, each as episode 1, all pointing at the video key the first
        // screen uploaded.
        for (int i = 1; i <= 30; i++) episode(me, tribe, first.presenter.videoName, "Series " + i);

        PublishVideoActivity screen = launch(PublishVideoActivity.class, route(PublishVideoActivity.class, tribe, "Path", clip.getPath())
                .putExtra("Duration", 12000L));
        // The tags are built from video/all once `catalogueList` is set.
        waitUntil("video/all", () -> screen.presenter.catalogueList != null);
        FlowLayout tags = screen.flowLayout;
        int blue = screen.getColor(R.color.c_1671FF);
        // measured twice, as layout passes do: one "more" tag, and the tag before it is the one tapped
        measure(tags, 320);
        measure(tags, 320);
        // At 320 px the 30 tags do not fit, so the layout adds one extra "more" view, making 31
        // children.
        assertEquals(31, tags.getChildCount());
        int more = tags.indexOfChild(tags.moreView);
        // Index 0 is never the "more" view, so at least one tag comes before it.
        assertTrue(more > 0);
        TextView tapped = (TextView) tags.getChildAt(more - 1);
        click(tapped);
        // A tapped tag takes the highlight colour `c_1671FF`.
        assertEquals(blue, tapped.getCurrentTextColor());
        // wide enough for all: no "more" tag, and the last tag is the one tapped
        measure(tags, 100000);
        // With room for every tag, the "more" view is gone and exactly 30 tags remain.
        assertEquals(30, tags.getChildCount());
        TextView last = (TextView) tags.getChildAt(29);
        click(last);
        assertEquals(blue, last.getCurrentTextColor());
    }

    private static void measure(View view, int width) {
        // The width is fixed EXACTLY and the height UNSPECIFIED, so the view picks its own height.
        // The layout then uses that measured height.
        view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        view.layout(0, 0, width, view.getMeasuredHeight());
    }

    @Test
    public void videoFormRefusesUntilUploadedAgreedAndNumberedAndAFailedUploadCanBeRetried() throws Exception {
        Map<String, Object> me = signIn("13800000001");
        Map<String, Object> tribe = server.addTribe((String) me.get("id"), "Readers", false, "0");
        File clip = video("clip.mp4");
        // The clip's bytes are saved, then the file is emptied so the first upload fails.
        byte[] bytes = Files.readAllBytes(clip.toPath());
        Files.write(clip.toPath(), new byte[0]);
        PublishVideoActivity screen = launch(PublishVideoActivity.class, route(PublishVideoActivity.class, tribe, "Path", clip.getPath())
                .putExtra("Duration", 12000L));
        // A failed upload shows a status text and a retry text.
        waitUntil("the failed upload", () -> "上传失败".equals(screen.statusText.getText().toString()));
        assertEquals(View.VISIBLE, screen.uploadFailedText.getVisibility());
        screen.agreeCheckBox.setChecked(true);
        click(screen.findViewById(2131297498));
        // Publishing is refused while there is no finished upload, even with the agreement ticked.
        assertEquals("请先等待视频上传完成", toast());

        Files.write(clip.toPath(), bytes);
        // The bytes are restored before the retry, so the second upload can succeed.
        click(screen.uploadFailedText);
        waitUntil("the upload again", () -> screen.presenter.uploadSuccess);
        screen.agreeCheckBox.setChecked(false);
        click(screen.findViewById(2131297498));
        // The order of the checks shows here: agreement first, then total episodes, current
        // episode, current not above total, and name last.
        assertEquals("请先阅读并同意创作公约", toast());
        screen.agreeCheckBox.setChecked(true);
        click(screen.findViewById(2131297498));
        assertEquals("请输入总集数", toast());
        screen.nameEdit.setText("2");
        click(screen.findViewById(2131297498));
        assertEquals("请输入当前集数", toast());
        screen.phoneEdit.setText("3");
        click(screen.findViewById(2131297498));
        // The current episode 3 is above the total 2, so it is refused; 2 of 2 passes this check.
        assertEquals("当前集数不能大于总集数", toast());
        screen.phoneEdit.setText("2");
        click(screen.findViewById(2131297498));
        assertEquals("请输入名称", toast());
        // No refusal ever reaches the server: pla/post is never called and the screen stays open.
        assertFalse(server.calls.contains("pla/post"));
        assertFalse(screen.isFinishing());
    }

    @Test
    public void payModeChosenOnItsScreenShowsOnThePublishScreen() throws Exception {
        Map<String, Object> me = signIn("13800000001");
        Map<String, Object> tribe = server.addTribe((String) me.get("id"), "Readers", false, "0");
        PublishVideoActivity screen = launch(PublishVideoActivity.class, route(PublishVideoActivity.class, tribe,
                "Path", video("clip.mp4").getPath()).putExtra("Duration", 12000L));
        waitUntil("video/all", () -> screen.presenter.catalogueList != null);
        click(screen.findViewById(2131296448));
        ShadowActivity.IntentForResult open = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(10010, open.requestCode);
        // The pay-way screen opens with request code 10010 and Status "1".
        assertEquals("1", open.intent.getStringExtra("Status"));

        PublishVideoPayWayActivity payWay = launch(PublishVideoPayWayActivity.class, open.intent);
        // Confirm stays disabled until an option is picked and its dialog is accepted with the
        // positive button.
        assertFalse(payWay.confirmButton.isEnabled());
        click(payWay.findViewById(2131296450));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_ios_positive));
        assertTrue(payWay.confirmButton.isEnabled());
        click(payWay.confirmButton);
        assertTrue(payWay.isFinishing());
        // The chosen mode comes back as Status "2".
        assertEquals("2", shadowOf(payWay).getResultIntent().getStringExtra("Status"));
        shadowOf(screen).receiveResult(open.intent, Activity.RESULT_OK, shadowOf(payWay).getResultIntent());
        assertEquals("一次性付费:", screen.agreementText.getText().toString());
        // The returned status is stored as `payType`, and the label text changes with it.
        assertEquals("2", screen.presenter.payType);
    }

    @Test
    public void redPacketFeeFollowsTheCoverChargeAndDoneNeedsBothFieldsInRange() throws Exception {
        Map<String, Object> me = signIn("13800000001");
        Map<String, Object> tribe = server.addTribe((String) me.get("id"), "Readers", false, "0");
        RedPacketActivity screen = launch(RedPacketActivity.class, route(RedPacketActivity.class, tribe, "TribeName", "Readers")
                .putExtra("CoverCharge", new BigDecimal("0.015")));
        assertEquals("Readers", screen.nameView.getText().toString());
        screen.moneyInput.setText("25");
        // 25 × 0.015 = 0.375, which is shown with two decimals as 0.38.
        assertEquals("25积分（手续费：0.38）", screen.commissionView.getText().toString());
        // Done needs both the amount and the count.
        assertFalse(screen.doneButton.isEnabled());
        screen.countInput.setText("3");
        assertTrue(screen.doneButton.isEnabled());
        int calls = server.calls.size();
        click(screen.doneButton);
        // Done with valid fields sends nothing to the server, since the call count is unchanged.
        assertEquals(calls, server.calls.size());

        screen.moneyInput.setText("7");
        // An amount of 7 hides the fee line and disables done.
        assertEquals(View.GONE, screen.commissionView.getVisibility());
        assertFalse(screen.doneButton.isEnabled());
        screen.moneyInput.setText("10000");
        screen.countInput.setText("601");
        // A count of 601 disables done at an amount of 10000, while 600 enables it, so 600 is the
        // largest count accepted.
        assertFalse(screen.doneButton.isEnabled());
        screen.countInput.setText("600");
        assertTrue(screen.doneButton.isEnabled());
    }

    /** A small clip file, with the frame the thumbnail is taken from. */
    private static File video(String name) throws Exception {
        // Each call overwrites the file in the cache dir with the same 3000 bytes from seed 7, so
        // the content is the same on every call.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        byte[] bytes = new byte[3000];
        new java.util.Random(7).nextBytes(bytes);
        Files.write(file.toPath(), bytes);
        // A 16×16 bitmap is registered as the frame at 2000 ms of this path, so retrieving that
        // frame gets a real image.
        ShadowMediaMetadataRetriever.addFrame(file.getPath(), 2000, Bitmap.createBitmap(16, 16, Bitmap.Config.ARGB_8888));
        return file;
    }

    /** A test's input: a chapter of a novel posted to the stand-in as the app posts one. */
    private void chapter(Map<String, Object> user, Map<String, Object> tribe, String novel, String title) throws Exception {
        // The form sends type=3 with the novel as JSON in novel_data. The values are joined in as
        // they are, without URL encoding.
        String form = "token=" + user.get("token") + "&circle_id=" + tribe.get("id") + "&type=3&content=" + title
                + "&novel_data={\"novel_name\":\"" + novel + "\",\"novel\":\"Text\",\"collection\":\"1\",\"price\":\"0\",\"type\":\"1\"}";
        post(form);
    }

    /** A test's input: episode 1 of a new video series posted to the stand-in as the app posts one, with a video uploaded under this key. */
    private void episode(Map<String, Object> user, Map<String, Object> tribe, String key, String series) throws Exception {
        // The video key goes in as video_url, and the series name is both the content and
        // video_name. Each series is posted as episode 1 of 1.
        String form = "token=" + user.get("token") + "&circle_id=" + tribe.get("id") + "&type=4&content=" + series
                + "&video_data={\"video_url\":\"" + key + "\",\"video_name\":\"" + series + "\",\"collection\":\"1\",\"collections\":\"1\",\"price\":\"0\"}";
        post(form);
    }

    /** A pla/post form sent to the stand-in, as the app sends it. */
    private void post(String form) throws Exception {
        // The form goes to the same pla/post path the app calls, on the server's base URL.
        HttpURLConnection connection = (HttpURLConnection) new URL(server.url() + "/api/client/pla/post").openConnection();
        // `setDoOutput(true)` makes HttpURLConnection send a POST with a body.
        connection.setDoOutput(true);
        connection.getOutputStream().write(form.getBytes(StandardCharsets.UTF_8));
        // Anything but HTTP 200 fails the test before the screen under test loads.
        assertEquals(200, connection.getResponseCode());
        // The response body is closed so the exchange ends before the test goes on.
        connection.getInputStream().close();
    }

    /** A drag on the refresh layout: down from the top (dy > 0) refreshes, up (dy < 0) loads more. */
    private static void pull(View layout, int dy) {
        // The drag starts at y=1100. It moves half of dy, then the full dy, and is released there;
        // dy=-1000 moves to 600, then 100.
        layout.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 100, 1100, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 100, 1100 + dy / 2, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_MOVE, 100, 1100 + dy, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(0, 30, MotionEvent.ACTION_UP, 100, 1100 + dy, 0));
    }

    /**
     * Joining puts the user's id and nickname into the tribe's own members map, with no request
     * sent.
     */
    private static void join(Map<String, Object> tribe, Map<String, Object> user) {
        ((Map<String, String>) tribe.get("members")).put((String) user.get("id"), (String) user.get("nickname"));
    }

    /** The Intent a route opens with, carrying the TribeId and any more string extras (name, value, ...). */
    private Intent route(Class<?> screen, Map<String, Object> tribe, String... extras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("TribeId", (String) tribe.get("id"));
        // Extras are read in name-value pairs, so an odd count throws
        // ArrayIndexOutOfBoundsException at the last name.
        for (int i = 0; i < extras.length; i += 2) intent.putExtra(extras[i], extras[i + 1]);
        return intent;
    }

    /** Answers the picker the screen opened (AppUtils' ImagePickerFragment) with these files. */
    private void pick(Activity screen, File file) throws InterruptedException {
        ShadowActivity.IntentForResult request = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, request.intent.getAction());
        shadowOf(screen).receiveResult(request.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        waitUntil("the picked file", () -> true);
    }

    private static File image(String name) throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        // Writes a 16×16 RGB PNG that ImageIO can read back.
        ImageIO.write(new BufferedImage(16, 16, BufferedImage.TYPE_INT_RGB), "png", file);
        return file;
    }

    private static List<PostsModel> shown(TribeHomeActivity home) {
        // No fragments yet gives an empty list rather than an exception, so waits can poll it
        // before the home loads.
        if (home.presenter.fragments == null || home.presenter.fragments.isEmpty()) return new java.util.ArrayList<>();
        // The posts adapter is reached through the first fragment, the TribePostFragment.
        PostsAdapter adapter = ((TribePostFragment) home.presenter.fragments.get(0)).adapter.adapter;
        return adapter == null ? new java.util.ArrayList<>() : adapter.getData();
    }

    private Map<String, Object> onlyPost() {
        // Checks that exactly one post is stored, then returns it.
        assertEquals(1, server.posts.size());
        return server.posts.values().iterator().next();
    }
}
