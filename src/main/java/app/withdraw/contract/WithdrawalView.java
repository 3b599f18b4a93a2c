package app.withdraw.contract;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.model.ActivityHost;

/**
 * Withdraw screen: the account list, the tip line and the bind button.
 */
public interface WithdrawalView extends ActivityHost {

    RecyclerView getRecyclerView();

    TextView getBindButton();

    TextView getTipView();

    TextView getNoticeText();

    TextView getWithdrawRuleText();
}
