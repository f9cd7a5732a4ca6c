/*
 * Builds a confirm dialog with a message and two buttons. The builder collects the message text
 * and a callback, and build turns the activity's localized OK and cancel strings into buttons that
 * forward to onOK and onCancel.
 */
package com.dornelia.hidefile.ui.vault.dialog;

import android.app.Activity;

import androidx.appcompat.app.AlertDialog;

/**
 * Asks the user to confirm a delete, with OK and cancel.
 */
public class NewConfirmDeleteDialog extends AlertDialog {

    /**
     * Private, so instances come only from Builder.build, which sets the message and both buttons.
     */
    private NewConfirmDeleteDialog(Activity activity) {
        super(activity);
    }

    /**
     * Holds the message and listener until build is called. One builder can build several dialogs,
     * and they all share its current listener.
     */
    public static class Builder {
        private String content;
        private OnClickDialog onClickDialog;

        public Builder setContent(String content) {
            this.content = content;
            return this;
        }

        public Builder setOnClickListener(OnClickDialog onClickDialog) {
            this.onClickDialog = onClickDialog;
            return this;
        }

        public NewConfirmDeleteDialog build(Activity activity) {
            NewConfirmDeleteDialog dialog = new NewConfirmDeleteDialog(activity);
            dialog.setMessage(content);
            // The lambda reads the builder's field when the button is clicked, not when the dialog
            // is built, so a listener set after build still takes effect.
            dialog.setButton(BUTTON_POSITIVE, activity.getString(android.R.string.ok), (d, which) -> onClickDialog.onOK());
            dialog.setButton(BUTTON_NEGATIVE, activity.getString(android.R.string.cancel), (d, which) -> onClickDialog.onCancel());
            return dialog;
        }

        public interface OnClickDialog {
            void onOK();

            void onCancel();
        }
    }
}
