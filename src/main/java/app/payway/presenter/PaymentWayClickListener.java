/*
 * Handles taps on a payment row's child views by moving the adapter's highlight to that row and
 * copying the row's type into the presenter's payType, which submitOrder later sends as pay_type.
 */
package app.payway.presenter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

public class PaymentWayClickListener implements BaseQuickAdapter.OnItemChildClickListener {

    public final PaymentWayPresenter presenter;

    public PaymentWayClickListener(PaymentWayPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter,
                                 View view, int position) {
        presenter.adapter.setSelectedPosition(position);

        presenter.payType = presenter.adapter.getItem(position).type;
    }

}
