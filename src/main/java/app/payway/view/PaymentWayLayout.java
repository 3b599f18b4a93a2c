/*
 * View contract supplying the submit button PaymentWayPresenter enables and the RecyclerView it
 * fills.
 */
package app.payway.view;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.model.ActivityHost;

public interface PaymentWayLayout extends ActivityHost {
    TextView getSubmitButton(); 
    RecyclerView getRecyclerView(); 
}
