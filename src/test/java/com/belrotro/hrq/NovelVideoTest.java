package com.belrotro.hrq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.recyclerview.widget.RecyclerView;

import backend.NovelVideoEndpoints;
import com.alibaba.android.arouter.launcher.ARouter;
import cn.net.eldarix.base.model.ShareParameterModel;
import com.belrotro.hrq.testing.AppTest;
import com.google.gson.Gson;
import com.belrotro.hrq.tribe.R;
import com.belrotro.hrq.tribe.story.adapter.ChapterAdapter;
import com.belrotro.hrq.tribe.story.view.ChapterActivity;
import com.belrotro.hrq.tribe.story.view.StoryActivity;
import com.belrotro.hrq.tribe.video.view.VideoActivity;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import com.belrotro.hrq.mine.paymentway.view.PaymentWayActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class NovelVideoTest extends AppTest {

    /** A tribe of another user with me as a member (or not), holding a series of posts (4 novel, 5 video). */
    @SuppressWarnings("unchecked")
    private List<Map<String, Object>> series(Map<String, Object> me, boolean member, int itemType, double price, String... contents) {
        Map<String, Object> owner = server.addUser("13900000001");
        Map<String, Object> tribe = server.addTribe((String) owner.get("id"), "Readers", false, "0");
        if (member) ((Map<String, String>) tribe.get("members")).put((String) me.get("id"), "Me");
        return NovelVideoEndpoints.addSeries(server, (String) tribe.get("id"), (String) owner.get("id"), itemType,
                "Sea", price, contents);
    }

    /** The screen as a post row opens it (PostsPresenter.openPostPage: TribeName, TribeId, PostsId, Position). */
    private <T extends Activity> T open(Class<T> type, Map<String, Object> post) {
        ARouter.getInstance().build(type == StoryActivity.class ? "/tribe/StoryActivity" : "/tribe/VideoActivity")
                .withString("TribeName", "Readers")
                .withString("TribeId", (String) post.get("circle_id"))
                .withString("PostsId", (String) post.get("id"))
                .withInt("Position", 0).navigation();
        Intent intent = nextStarted();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return launch(type, intent);
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static View cell(RecyclerView recycler, int position) {
        recycler.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        recycler.layout(0, 0, 1080, 2000);
        return recycler.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void aMemberReadsAChapterAndOpensAnotherFromTheGrid() throws Exception {
        List<Map<String, Object>> chapters = series(signIn("13800000001"), true, 4, 0, "It began at sea.", "The storm.", "Land.");
        StoryActivity story = open(StoryActivity.class, chapters.get(0));
        waitUntil("chapter 1", () -> text(story, R.id.tv_story_content).equals("It began at sea."));
        assertEquals("当前章节:第1章", text(story, R.id.tv_story_current_catalogue));
        assertEquals("1-3", text(story, R.id.tv_story_catalogue_filtrate));
        assertEquals(3, story.catalogueAdapter.getItemCount());

        click(cell(story.catalogueRecycler, 1));
        waitUntil("chapter 2", () -> text(story, R.id.tv_story_content).equals("The storm."));
        assertEquals("当前章节:第2章", text(story, R.id.tv_story_current_catalogue));
        assertEquals(chapters.get(1).get("id"), story.presenter.placardId);

        // like, collect, comment and tip as on a post
        Map<String, Object> chapter = chapters.get(1);
        click(story.commentLikeImage);
        waitUntil("the like stored", () -> ((Set<?>) chapter.get("supporters")).size() == 1);
        assertEquals("赞 1", story.likeText.getText().toString());
        click(story.collectText);
        waitUntil("the collection stored", () -> ((Set<?>) chapter.get("collectors")).size() == 1);
        assertEquals("已收藏", story.collectText.getText().toString());
        click(story.findViewById(R.id.tv_comment_content));
        Dialog editor = ShadowDialog.getLatestDialog();
        ((EditText) editor.findViewById(R.id.et_comment_content)).setText("Great storm");
        click(editor.findViewById(R.id.tv_comment_send));
        waitUntil("the comment listed", () -> story.presenter.adapter.getData().size() == 1);
        assertEquals("共1条评论", story.commentCountText.getText().toString());
        click(story.findViewById(R.id.iv_story_give));
        click(story.presenter.replyDialog.doneButton);
        Intent tip = nextStarted();
        assertEquals("4", tip.getStringExtra("OrderType"));
        Intent order = pay(tip);
        server.markPaid(order.getStringExtra("OrderId"));
        shadowOf(story).receiveResult(tip, Activity.RESULT_OK, order);
        waitUntil("the tipper listed", () -> story.giveLayout.getVisibility() == View.VISIBLE);
        assertEquals("已有1用户打赏>>", story.giveText.getText().toString());
    }

    @Test
    public void aNonMemberSeesThePreviewAndIsSentToJoin() throws Exception {
        List<Map<String, Object>> chapters = series(signIn("13800000001"), false, 4, 0, "It began at sea.");
        StoryActivity story = open(StoryActivity.class, chapters.get(0));
        waitUntil("the preview", () -> story.viewMoreText.getVisibility() == View.VISIBLE);
        assertEquals(4, story.contentText.getMaxLines());
        assertEquals(View.VISIBLE, story.tribeRoot.getVisibility());

        click(story.viewMoreText);
        Dialog prompt = ShadowDialog.getLatestDialog();
        click(prompt.findViewById(cn.com.eldarix.base.R.id.tv_ios_positive));
        Intent join = nextStarted();
        assertEquals("com.belrotro.hrq.tribe.join.view.JoinActivity", join.getComponent().getClassName());
        assertEquals(chapters.get(0).get("circle_id"), join.getStringExtra("TribeId"));
    }

    /** The payment screen the app opened: pay by address (ord/newGoodsOrder), back from the pay page with OrderId. */
    private Intent pay(Intent payment) throws InterruptedException {
        ActivityController<PaymentWayActivity> controller = Robolectric.buildActivity(PaymentWayActivity.class, payment).setup();
        click(controller.get().doneButton);
        waitUntil("the order", () -> controller.get().presenter.pendingPay);
        controller.pause().stop().restart().start().resume();
        return shadowOf(controller.get()).getResultIntent();
    }

    @Test
    public void aMemberBuysAPaidChapterAndReadsIt() throws Exception {
        Map<String, Object> me = signIn("13800000001");
        List<Map<String, Object>> chapters = series(me, true, 4, 3, "It began at sea.", "The storm.");
        Map<String, Object> chapter = chapters.get(0);
        StoryActivity story = open(StoryActivity.class, chapter);
        waitUntil("the pay dialog", () -> story.presenter.novelDialog != null && story.presenter.novelDialog.isShowing());
        assertEquals("", text(story, R.id.tv_story_content));
        assertEquals("第1章 Sea", story.presenter.novelDialog.payTitle.getText().toString());
        assertEquals("支付金额：3.0元", story.presenter.novelDialog.payPrice.getText().toString());

        click(story.presenter.novelDialog.findViewById(R.id.tv_story_pay_done));
        Intent payment = nextStarted();
        assertEquals("com.belrotro.hrq.mine.paymentway.view.PaymentWayActivity", payment.getComponent().getClassName());
        assertEquals(3.0, payment.getDoubleExtra("TotalSum", 0), 0);
        assertEquals("7", payment.getStringExtra("OrderType"));
        assertTrue(payment.getStringExtra("Parameter").contains("\"placard_id\":\"" + chapter.get("id") + "\""));

        // the payment screen hands back the unpaid order; video/pay refuses it until it is paid
        Intent paid = pay(payment);
        shadowOf(story).receiveResult(payment, Activity.RESULT_OK, paid);
        waitUntil("the refusal", () -> "The order is not paid".equals(toast()));
        assertEquals("", text(story, R.id.tv_story_content));

        server.markPaid(paid.getStringExtra("OrderId"));
        shadowOf(story).receiveResult(payment, Activity.RESULT_OK, paid);
        waitUntil("the chapter", () -> text(story, R.id.tv_story_content).equals("It began at sea."));
        assertTrue(!story.presenter.novelDialog.isShowing());
        assertEquals(3.0, server.users.get(chapter.get("uid")).get("redgill")); // the author is paid

        // the next chapter asks for its own payment
        click(cell(story.catalogueRecycler, 1));
        waitUntil("chapter 2's pay dialog", () -> story.presenter.novelDialog.isShowing());
        assertEquals("第2章 Sea", story.presenter.novelDialog.payTitle.getText().toString());
        click(story.presenter.novelDialog.findViewById(R.id.tv_story_pay_done));
        assertTrue(nextStarted().getStringExtra("Parameter").contains("\"placard_id\":\"" + chapters.get(1).get("id") + "\""));
    }

    @Test
    public void theChapterPickerShowsAnotherRangeOfTheGrid() throws Exception {
        String[] texts = new String[13];
        for (int i = 0; i < texts.length; i++) texts[i] = "Chapter " + (i + 1);
        List<Map<String, Object>> chapters = series(signIn("13800000001"), true, 4, 0, texts);
        StoryActivity story = open(StoryActivity.class, chapters.get(11));
        waitUntil("chapter 12", () -> text(story, R.id.tv_story_content).equals("Chapter 12"));
        assertEquals("1-12", text(story, R.id.tv_story_catalogue_filtrate));
        assertEquals(11, story.catalogueAdapter.selectedPosition);

        click(story.catalogueFiltrateText);
        Intent picker = nextStarted();
        ChapterActivity chapterPicker = launch(ChapterActivity.class, picker);
        assertEquals(12, chapterPicker.collectionIndex);
        ChapterAdapter ranges = (ChapterAdapter) chapterPicker.contentView.getAdapter();
        assertEquals(2, ranges.getItemCount());
        assertEquals(0, ranges.selectedPosition);
        click(cell(chapterPicker.contentView, 1));
        assertTrue(chapterPicker.isFinishing());
        assertEquals(12, shadowOf(chapterPicker).getResultIntent().getIntExtra("Start", -1));

        shadowOf(story).receiveResult(picker, shadowOf(chapterPicker).getResultCode(), shadowOf(chapterPicker).getResultIntent());
        assertEquals("13", text(story, R.id.tv_story_catalogue_filtrate));
        assertEquals("第13章", story.catalogueAdapter.getItem(0).getCollection_name());
        assertEquals(1, story.catalogueAdapter.getItemCount());
    }

    /** The address the player's VideoView was given. */
    private static String playing(VideoActivity video) {
        VideoView view = find(video.videoPlayer, VideoView.class);
        return view == null ? null : shadowOf(view).getVideoURIString();
    }

    private static <T extends View> T find(View root, Class<T> type) {
        if (type.isInstance(root)) return type.cast(root);
        if (!(root instanceof ViewGroup)) return null;
        for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
            T found = find(((ViewGroup) root).getChildAt(i), type);
            if (found != null) return found;
        }
        return null;
    }

    @Test
    public void aMemberWatchesAVideoAndSwitchesEpisodes() throws Exception {
        List<Map<String, Object>> episodes = series(signIn("13800000001"), true, 5, 0, "The first dive.", "The second dive.");
        VideoActivity video = open(VideoActivity.class, episodes.get(0));
        waitUntil("episode 1", () -> "Sea 第1集".contentEquals(video.videoPlayer.getTitleTextView().getText()));
        assertEquals(server.url() + "/videos/" + episodes.get(0).get("id") + ".mp4", playing(video));
        View intro = video.videoPresenter.videoPage.view;
        assertEquals("简介：The first dive.", text(intro, R.id.tv_video_details_intro));
        assertEquals("[Sea]   第1集", text(intro, R.id.tv_video_details_series_name));
        assertEquals(2, video.videoPresenter.videoPage.adapter.getItemCount());

        click(cell(video.videoPresenter.videoPage.recyclerView, 1));
        waitUntil("episode 2", () -> "Sea 第2集".contentEquals(video.videoPlayer.getTitleTextView().getText()));
        assertEquals(server.url() + "/videos/" + episodes.get(1).get("id") + ".mp4", playing(video));
        assertEquals(episodes.get(1).get("id"), video.videoPresenter.placardId);

        video.tabLayout.getTabAt(1).select(); // comments
        waitUntil("the comment page", () -> video.videoPresenter.commentPage.initialized);
        assertEquals(View.VISIBLE, video.commentBottom.getVisibility());

        // comment, like, collect, tip and share
        Map<String, Object> episode = episodes.get(1);
        click(video.findViewById(R.id.tv_comment_content));
        Dialog editor = ShadowDialog.getLatestDialog();
        ((EditText) editor.findViewById(R.id.et_comment_content)).setText("Deep");
        click(editor.findViewById(R.id.tv_comment_send));
        waitUntil("the comment listed", () -> video.videoPresenter.commentPage.adapter.getData().size() == 1);
        click(video.likeView);
        waitUntil("the like stored", () -> ((Set<?>) episode.get("supporters")).size() == 1);
        click(video.collectionView);
        waitUntil("the collection stored", () -> ((Set<?>) episode.get("collectors")).size() == 1);
        click(video.findViewById(R.id.iv_video_give));
        click(video.videoPresenter.giveMoneyDialog.doneButton);
        Intent tip = nextStarted();
        Intent order = pay(tip);
        server.markPaid(order.getStringExtra("OrderId"));
        shadowOf(video).receiveResult(tip, Activity.RESULT_OK, order);
        waitUntil("the tip stored", () -> ((List<?>) episode.get("rewards")).size() == 1);
        click(video.findViewById(R.id.share));
        ShareParameterModel share = new Gson().fromJson(nextStarted().getStringExtra("Share"), ShareParameterModel.class);
        assertTrue(share.getParameter().startsWith("/tribe/VideoActivity?TribeId=" + episode.get("circle_id") + "&TribeName=Readers&PostsId="));
    }

    @Test
    public void aMemberBuysAPaidVideoAndWatchesIt() throws Exception {
        List<Map<String, Object>> episodes = series(signIn("13800000001"), true, 5, 5, "The first dive.", "The second dive.");
        Map<String, Object> episode = episodes.get(0);
        VideoActivity video = open(VideoActivity.class, episode);
        waitUntil("the episode", () -> "Sea 第1集".contentEquals(video.videoPlayer.getTitleTextView().getText()));
        assertEquals(null, playing(video));
        View intro = video.videoPresenter.videoPage.view;
        assertEquals("按集付费: ¥5.0", text(intro, R.id.tv_video_details_price));
        assertEquals("去购买 >>", text(intro, R.id.tv_video_details_pay));

        click(intro.findViewById(R.id.tv_video_details_pay));
        Intent payment = nextStarted();
        assertEquals(5.0, payment.getDoubleExtra("TotalSum", 0), 0);
        assertEquals("8", payment.getStringExtra("OrderType"));
        assertTrue(payment.getStringExtra("Parameter").contains("\"placard_id\":\"" + episode.get("id") + "\""));
        Intent paid = pay(payment);
        shadowOf(video).receiveResult(payment, Activity.RESULT_OK, paid);
        waitUntil("the refusal", () -> "The order is not paid".equals(toast()));
        assertEquals(null, playing(video));

        server.markPaid(paid.getStringExtra("OrderId"));
        shadowOf(video).receiveResult(payment, Activity.RESULT_OK, paid);
        waitUntil("the video", () -> (server.url() + "/videos/" + episode.get("id") + ".mp4").equals(playing(video)));
        waitUntil("the intro", () -> video.videoPresenter.videoPage.initialized);
        View bought = video.videoPresenter.videoPage.view;
        assertEquals("已付", text(bought, R.id.tv_video_details_pay));
        assertTrue(!bought.findViewById(R.id.tv_video_details_pay).isEnabled());

        // the next episode is not bought: nothing plays
        click(cell(video.videoPresenter.videoPage.recyclerView, 1));
        waitUntil("episode 2", () -> "Sea 第2集".contentEquals(video.videoPlayer.getTitleTextView().getText()));
        assertEquals(null, playing(video));
    }

    @Test
    public void aNonMemberIsSentToJoinBeforeBuyingAVideo() throws Exception {
        Map<String, Object> episode = series(signIn("13800000001"), false, 5, 5, "The first dive.").get(0);
        VideoActivity video = open(VideoActivity.class, episode);
        waitUntil("the episode", () -> video.videoPresenter.videoPage != null && video.videoPresenter.videoPage.initialized);
        assertEquals(View.VISIBLE, video.videoPresenter.videoPage.view.findViewById(R.id.relative_tribe_root).getVisibility());

        click(video.findViewById(R.id.tv_video_buy));
        click(ShadowDialog.getLatestDialog().findViewById(cn.com.eldarix.base.R.id.tv_ios_positive));
        Intent join = nextStarted();
        assertEquals("com.belrotro.hrq.tribe.join.view.JoinActivity", join.getComponent().getClassName());
        assertEquals(episode.get("circle_id"), join.getStringExtra("TribeId"));
    }

    @Test
    public void onlyTheUsersOwnPaidChapterOrderUnlocksIt() throws Exception {
        Map<String, Object> me = signIn("13800000001");
        Map<String, Object> chapter = series(me, true, 4, 3, "It began at sea.").get(0);
        StoryActivity story = open(StoryActivity.class, chapter);
        waitUntil("the pay dialog", () -> story.presenter.novelDialog != null && story.presenter.novelDialog.isShowing());
        click(story.presenter.novelDialog.findViewById(R.id.tv_story_pay_done));
        Intent payment = nextStarted();

        // back from the payment screen without an order: nothing is sent
        shadowOf(story).receiveResult(payment, Activity.RESULT_CANCELED, null);
        assertTrue(!server.calls.contains("video/pay"));

        // a paid order of another user, and my own paid order of another kind (a tip), are refused
        Map<String, Object> other = server.addUser("13800000009");
        Map<String, Object> theirs = new LinkedHashMap<>(Map.of("uid", other.get("id"), "type", "7", "total", 3.0, "paid", true,
                "parameter", Map.of("circle_id", chapter.get("circle_id"), "placard_id", chapter.get("id"))));
        Map<String, Object> tip = new LinkedHashMap<>(theirs);
        tip.put("uid", me.get("id"));
        tip.put("type", "4");
        server.orders.put("9001", theirs);
        server.orders.put("9002", tip);
        for (String orderNo : new String[] {"9001", "9002"}) {
            ShadowToast.reset();
            shadowOf(story).receiveResult(payment, Activity.RESULT_OK, new Intent().putExtra("OrderId", orderNo));
            waitUntil("the refusal", () -> "The order is not paid".equals(toast()));
        }
        assertEquals("", text(story, R.id.tv_story_content));

        // a chapter that no longer exists
        server.posts.remove(chapter.get("id"));
        StoryActivity gone = open(StoryActivity.class, chapter);
        waitUntil("the error", () -> "The post no longer exists".equals(toast()));
        assertEquals("", text(gone, R.id.tv_story_content));
    }
}
