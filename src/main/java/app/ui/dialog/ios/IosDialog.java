/*
 * Shows a two-button dialog whose content comes from an IosDialogParams object. The constructor
 * keeps the params. onCreate inflates the layout and copies the title, message, button texts,
 * cancelability and negative-button visibility into the views. It then attaches one shared click
 * listener to both buttons and the close icon. That listener runs the matching ButtonListener from
 * the params, if one is set, and dismisses the dialog on every click.
 */
package app.ui.dialog.ios;

import android.app.AlertDialog;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.eldarix.base.R;

public class IosDialog extends AlertDialog {

    public IosDialogParams params;

    public IosDialog(IosDialogParams params) {
        super(params.getContext());
        this.params = params;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_ios);
        Window window = getWindow();
        // The decor view is made transparent so that only the layout's own background shows around
        // the content.
        window.getDecorView().setBackgroundColor(Color.TRANSPARENT);
        window.setWindowAnimations(R.style.dialog_animation_left_to_right);

        TextView negative = (TextView) findViewById(R.id.tv_ios_negative);
        TextView positive = (TextView) findViewById(R.id.tv_ios_positive);
        TextView desc = (TextView) findViewById(R.id.tv_ios_message);
        TextView title = (TextView) findViewById(R.id.tv_ios_title);
        ImageView iv_ios_close = (ImageView) findViewById(R.id.iv_ios_close);

        desc.setText(params.getMessage());
        positive.setText(params.getPositiveText());
        negative.setText(params.getNegativeText());
        setCancelable(params.isCancelable());

        // A null or empty title hides the title view instead of leaving a blank line.
        if (TextUtils.isEmpty(params.getTitle())) {
            title.setVisibility(View.GONE);
        } else {
            title.setText(params.getTitle());
        }

        if (params.isHideNegative()) {
            negative.setVisibility(View.GONE);
        }

        positive.setOnClickListener(clickListener);
        negative.setOnClickListener(clickListener);
        iv_ios_close.setOnClickListener(clickListener);
    }

    public View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int id = v.getId();
            // The close icon matches neither id, so tapping it only dismisses the dialog and calls
            // no listener.
            if (id == R.id.tv_ios_positive) {
                if (params.getPositiveListener() != null) {
                    params.getPositiveListener().onButtonClick(IosDialog.this);
                }
            } else if (id == R.id.tv_ios_negative) {
                if (params.getNegativeListener() != null) {
                    params.getNegativeListener().onButtonClick(IosDialog.this);
                }
            }
            // Dismissal runs after the listener returns, so a listener can still use the dialog
            // but cannot keep it open.
            dismiss();
        }
    };

    public interface ButtonListener {
        void onButtonClick(IosDialog dialog);
    }
}
