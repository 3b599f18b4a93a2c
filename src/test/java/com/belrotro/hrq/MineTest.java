package com.belrotro.hrq;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import app.mine.main.view.MineFragment;
import app.result.model.tribe.TribeAckResult;

import com.belrotro.hrq.mine.R;
import com.belrotro.hrq.testing.AppTest;

import com.belrotro.hrq.picture.ImageActivity;

import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;

public class MineTest extends AppTest {

    /** Signs in and opens the Mine tab (the fourth) as a user does. */
    private MineFragment openMine(String phone) throws InterruptedException {
        signIn(phone);
        tab(3);
        return (MineFragment) main.mainPresenter.fragments[3];
    }

    private void tab(int index) throws InterruptedException {
        click(((ViewGroup) main.tabLayout.getChildAt(0)).getChildAt(index));
    }

    private static String text(android.view.View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void job01_mineTabShowsTheStoredUserRefreshesAfterARewardAndEachRowOpensItsScreen() throws Exception {
        MineFragment mine = openMine("13800000001");
        android.view.View root = mine.rootView;
        assertEquals("User10001", text(root, R.id.tv_mine_name));
        assertEquals("0.0", text(root, R.id.tv_mine_wallet));
        assertEquals("0.0", text(root, R.id.tv_mine_coin));
        assertEquals(main.getString(R.string.not_available), text(root, R.id.tv_mine_vip));

        // a reward payment posts TribeAckResult; the tab asks mem/info when it shows again
        Map<String, Object> user = server.users.get("10001");
        user.put("nickname", "Rewarded");
        user.put("redgill", 12.5);
        user.put("integral", 30.0);
        user.put("vip", "2");
        user.put("portrait", server.url() + "/files/cover1.png");
        EventBus.getDefault().post(new TribeAckResult());
        tab(0);
        tab(3);
        waitUntil("mem/info", () -> "Rewarded".equals(text(root, R.id.tv_mine_name)));
        assertEquals("12.5", text(root, R.id.tv_mine_wallet));
        assertEquals("30.0", text(root, R.id.tv_mine_coin));
        assertEquals("2", text(root, R.id.tv_mine_vip));

        int[] rows = {R.id.relative_mine_top, R.id.relative_mine_wallet, R.id.relative_mine_coin, R.id.relative_mine_vip,
                R.id.relative_mine_favorites, R.id.relative_mine_draft, R.id.relative_mine_inform,
                R.id.relative_mine_setting, R.id.relative_mine_feedback, R.id.iv_mine_avatar};
        String[] screens = {"userinfo.view.UserInfoActivity", "wallet.view.WalletActivity", "coin.view.CoinActivity",
                "vip.view.VipActivity", "favorites.view.FavoritesActivity", "draft.view.DraftActivity",
                "inform.view.InformActivity", "setting.view.SettingActivity", "help.view.HelpActivity"};
        for (int i = 0; i < rows.length; i++) {
            click(root.findViewById(rows[i]));
            Intent started = nextStarted();
            if (i < screens.length) assertEquals("com.belrotro.hrq.mine." + screens[i], started.getComponent().getClassName());
            else assertEquals(List.of(user.get("portrait")), launch(ImageActivity.class, started).paths);
        }
    }
}
