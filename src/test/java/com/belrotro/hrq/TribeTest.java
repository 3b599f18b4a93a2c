package com.belrotro.hrq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.result.model.EmptyResult;

import com.belrotro.hrq.testing.AppTest;
import com.belrotro.hrq.tribe.R;
import com.belrotro.hrq.tribe.createtribe.view.CreateTribeActivity;
import com.belrotro.hrq.tribe.paycycle.view.PayCycleActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

public class TribeTest extends AppTest {

    /** The "+" icons post EmptyResult; the options dialog's paid choice opens the pay cycle screen. */
    private PayCycleActivity openPayCycle() throws Exception {
        EventBus.getDefault().post(new EmptyResult());
        click(ShadowDialog.getLatestDialog().findViewById(com.belrotro.hrq.R.id.iv_tribe_free_vip));
        PayCycleActivity screen = launch(PayCycleActivity.class, nextStarted());
        waitUntil("the first cycle", () -> screen.presenter.selectedCycle != null);
        return screen;
    }

    /** Taps a row of a list that is on screen. */
    private static void tapRow(RecyclerView list, int position) throws Exception {
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        click(list.findViewHolderForAdapterPosition(position).itemView);
    }

    @Test
    public void aPaidTribeTakesThePriceAndTheCyclePickedInTheDialog() throws Exception {
        signIn("13800000001");
        PayCycleActivity screen = openPayCycle();
        assertEquals("当前付费周期: Month", screen.cycleView.getText().toString());

        click(screen.findViewById(R.id.tv_pay_cycle_picker));
        Dialog dialog = ShadowDialog.getLatestDialog();
        tapRow(dialog.findViewById(R.id.rv_cycle_content), 1);
        assertFalse(dialog.isShowing());
        assertEquals("当前付费周期: Quarter", screen.cycleView.getText().toString());

        screen.priceEdit.setText("120");
        click(screen.findViewById(R.id.tv_pay_cycle_next));
        Intent create = nextStarted();
        assertEquals(CreateTribeActivity.class.getName(), create.getComponent().getClassName());
        assertEquals("120", create.getStringExtra("Price"));
        assertTrue(create.getStringExtra("PayCycleModel").contains("\"id\":\"2\""));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void thePriceMustBeAWholeNumberFrom50To300() throws Exception {
        signIn("13800000002");
        PayCycleActivity screen = openPayCycle();
        for (String price : new String[]{"", "49", "301"}) {
            screen.priceEdit.setText(price);
            click(screen.findViewById(R.id.tv_pay_cycle_next));
            assertEquals(price.isEmpty() ? "圈子付费必填" : "圈子付费应该50-300之间", toast());
        }
        screen.priceEdit.setText("300");
        click(screen.findViewById(R.id.tv_pay_cycle_next));
        assertEquals(CreateTribeActivity.class.getName(), nextStarted().getComponent().getClassName());
    }
}
