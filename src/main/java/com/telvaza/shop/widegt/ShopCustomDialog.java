/*
 * A title-less message dialog assembled by its Builder. The setters store text and listeners, and
 * create inflates the layout, fills in the message and wires both buttons, hiding any button whose
 * listener is null. deleteLine works on the layout inflated by the latest create, so it must come
 * after create.
 */
package com.telvaza.shop.widegt;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.telvaza.shop.R;

/**
 * 通用提示对话框：一条消息，确定与取消两个按钮
 */
public class ShopCustomDialog extends Dialog {

    public ShopCustomDialog(Context context) {
        super(context);
    }

    public static class Builder {
        private Context context;
        private String message;
        private String positiveText;
        private String negativeText;
        private DialogInterface.OnClickListener positiveListener;
        private DialogInterface.OnClickListener negativeListener;
        /**
         * Set by create and read by deleteLine; it is null until create runs.
         */
        private View layout;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        public Builder setPositiveButton(String text, DialogInterface.OnClickListener listener) {
            this.positiveText = text;
            this.positiveListener = listener;
            return this;
        }

        public Builder setNegativeButton(String text, DialogInterface.OnClickListener listener) {
            this.negativeText = text;
            this.negativeListener = listener;
            return this;
        }

        /** 只有一个按钮时去掉按钮间的分隔线 */
        public void deleteLine() {
            layout.findViewById(R.id.view_line).setVisibility(View.GONE);
        }

        public ShopCustomDialog create() {
            final ShopCustomDialog dialog = new ShopCustomDialog(context);
            // This must come before setContentView, because the window rejects feature requests
            // once content is set.
            dialog.requestWindowFeature(android.view.Window.FEATURE_NO_TITLE);
            // A new layout is inflated on each call. With no parent, the root's layout_ attributes
            // in the XML are ignored.
            layout = LayoutInflater.from(context).inflate(R.layout.dialog_shop_custom, null);
            ((TextView) layout.findViewById(R.id.tv_message)).setText(message);
            bindButton(dialog, (TextView) layout.findViewById(R.id.tv_positive), positiveText, positiveListener, DialogInterface.BUTTON_POSITIVE);
            bindButton(dialog, (TextView) layout.findViewById(R.id.tv_negative), negativeText, negativeListener, DialogInterface.BUTTON_NEGATIVE);
            dialog.setContentView(layout);
            return dialog;
        }

        private void bindButton(final ShopCustomDialog dialog, TextView button, String text,
                                final DialogInterface.OnClickListener listener, final int which) {
            // The listener alone decides visibility: a button with text but no listener is still
            // hidden, and its text is never set.
            if (listener == null) {
                button.setVisibility(View.GONE);
                return;
            }
            button.setText(text);
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The dialog is not dismissed here. The listener gets the dialog and
                    // BUTTON_POSITIVE or BUTTON_NEGATIVE, and must dismiss the dialog itself if
                    // needed.
                    listener.onClick(dialog, which);
                }
            });
        }
    }
}
