/*
 * Shows an alert dialog fragment from a Params holder that the nested Builder fills in. The
 * fragment reads those values only in onCreateView, where it fills the inflated layout with a
 * title, a message or a custom view, and up to two buttons. A Builder keeps one Params instance
 * and hands that same object to every dialog it creates, so later setter calls still reach a
 * dialog whose view is not built yet. Params lives only in a field and is not put in the saved
 * state, so the dialog dismisses itself when state is saved and whenever onCreateView finds no
 * Params. Button clicks run the caller's listener and then dismiss; onDismiss forwards to the
 * caller's dismiss listener.
 */
package com.valvaria.sjkp.baseui.widget;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.StringRes;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;

import com.valvaria.sjkp.R;
import com.valvaria.sjkp.baseui.utils.BaseUtil;

public class BaseAlertDialog extends DialogFragment {

    /**
     * Set only by the Builder's create and show methods. It stays null for an instance made by
     * newInstance alone, and then show does nothing and onCreateView dismisses.
     */
    BaseAlertDialog.Params P;

    /**
     * Assigned in onCreateView, so getButton returns null for both buttons until the view exists.
     */
    private Button mPositiveButton;
    private Button mNegativeButton;
    public static BaseAlertDialog newInstance() {
        BaseAlertDialog fragment = new BaseAlertDialog();

        return fragment;
    }

    public BaseAlertDialog() {
        // There is no window title; the title is a TextView inside the inflated layout.
        setStyle(STYLE_NO_TITLE, R.style.BaseUIDialog);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // DialogFragment records the showsDialog flag in its saved state, so clearing it first
        // keeps a recreated instance from appearing as a dialog. The loss-allowing dismiss then
        // removes this instance, because its Params would not survive recreation.
        setShowsDialog(false);
        super.onSaveInstanceState(outState);
        dismissAllowingStateLoss();
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            DisplayMetrics dm = new DisplayMetrics();
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
            // The window is 76% of the display width and as tall as its content. For example, a
            // 1080 px wide display gives (int) 820.8 = 820 px. This is done in onStart, once the
            // dialog window exists.
            dialog.getWindow().setLayout((int) (dm.widthPixels * 0.76), WindowManager.LayoutParams.WRAP_CONTENT);
        }
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View contentView = inflater.inflate(R.layout.base_ui_alert_dialog, container, false);
        TextView tvTitle = contentView.findViewById(R.id.title);
        TextView tvMessage = contentView.findViewById(R.id.message);
        mPositiveButton = contentView.findViewById(R.id.button_positive);
        mNegativeButton = contentView.findViewById(R.id.button_negative);
        ViewGroup layoutView = contentView.findViewById(R.id.layout_view);
        ViewGroup layoutContent = contentView.findViewById(R.id.layout_content);
        View divider = contentView.findViewById(R.id.button_area_line);
        View buttonArea = contentView.findViewById(R.id.button_area);
        // An instance without Params, such as one the system recreated, is dismissed, and its
        // unfilled layout is returned so the view contract still holds.
        if (P == null) {
            dismissAllowingStateLoss();
            return contentView;
        }
        // With no title, a custom view replaces everything inside layout_view. Otherwise the title
        // is set when present, and the view goes into layout_content only when no message is set.
        if (P.mTitle == null && P.mView != null) {
            layoutView.removeAllViews();
            layoutView.addView(P.mView);
        } else {
            if (P.mTitle != null) {
                tvTitle.setText(P.mTitle);
            } else {
                // Reached when both the title and the custom view are null. layout_content then
                // gets a 25 dp top margin, converted with the display metrics; at density 3.0 that
                // is 75 px.
                ViewGroup.LayoutParams texViewLayoutParams = layoutContent.getLayoutParams();
                if (null != texViewLayoutParams && texViewLayoutParams instanceof ViewGroup.MarginLayoutParams) {
                    DisplayMetrics dm = new DisplayMetrics();
                    getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
                    ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) texViewLayoutParams;
                    marginLayoutParams.topMargin =
                            (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 25, dm);
                    layoutContent.setLayoutParams(marginLayoutParams);
                }
            }
            if (P.mMessage != null) {
                tvMessage.setText(P.mMessage);
            } else if (P.mView != null){
                layoutContent.removeAllViews();
                layoutContent.addView(P.mView);
            }
        }
        // If neither button text was given, the positive button gets the default string with no
        // listener, so it is still shown unless buttonGone hides the button area. This writes into
        // the shared Params, so later dialogs from the same Builder see that text as already set.
        if (null == P.mPositiveButtonText && null == P.mNegativeButtonText) {
            P.mPositiveButtonText = P.mContext.getString(R.string.dialog_positive);
        }
        if (P.mPositiveButtonText != null) {

            mPositiveButton.setText(P.mPositiveButtonText);
            mPositiveButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // isVisible ignores clicks that arrive while the fragment is not shown. The
                    // listener receives the Dialog and BUTTON_POSITIVE, and the dialog closes
                    // afterwards whatever the listener did.
                    if (isVisible()) {
                        if (P.mPositiveButtonListener != null) {
                            P.mPositiveButtonListener.onClick(getDialog(), DialogInterface.BUTTON_POSITIVE);
                        }
                        dismissAllowingStateLoss();
                    }
                }
            });
        } else {
            // GONE rather than INVISIBLE, so the hidden button takes no space in the row.
            mPositiveButton.setVisibility(View.GONE);
        }
        if (P.mNegativeButtonText != null) {

            mNegativeButton.setText(P.mNegativeButtonText);
            mNegativeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Same flow as the positive button, reporting BUTTON_NEGATIVE.
                    if (isVisible()) {
                        if (P.mNegativeButtonListener != null) {
                            P.mNegativeButtonListener.onClick(getDialog(), DialogInterface.BUTTON_NEGATIVE);
                        }
                        dismissAllowingStateLoss();
                    }
                }
            });
        } else {
            mNegativeButton.setVisibility(View.GONE);
        }
        // Hides the whole button row and its divider even when button texts are set. The dialog
        // then closes only by cancelling, if allowed, or from code.
        if (P.buttonGone) {
            buttonArea.setVisibility(View.GONE);
            divider.setVisibility(View.GONE);
        }

        // Cancelability is applied here from Params, defaulting to true.
        setCancelable(P.mCancelable);
        return contentView;
    }



    @Override
    public void onDismiss(DialogInterface dialog) {
        // The Params check covers instances without Params, such as those dismissed in
        // onCreateView. The caller's listener runs before the superclass finishes the dismissal.
        if (P != null && P.mOnDismissListener != null) {
            P.mOnDismissListener.onDismiss(dialog);
        }
        super.onDismiss(dialog);
    }

    /**
     * Maps BUTTON_POSITIVE and BUTTON_NEGATIVE to their views. Any other value returns null.
     */
    public Button getButton(int whichButton) {
        Button tv = null;
        switch (whichButton) {
            case DialogInterface.BUTTON_POSITIVE:
                tv = mPositiveButton;
                break;
            case DialogInterface.BUTTON_NEGATIVE:
                tv = mNegativeButton;
                break;
            default:
                break;
        }
        return tv;
    }

    /**
     * Meant for dialogs from Builder.create. It does nothing when Params is missing or the
     * activity is finishing, and otherwise shows through the activity's support fragment manager
     * under the tag "dialog".
     */
    public void show() {
        if (P == null || P.mContext.isFinishing()) {
            return;
        }
        show(P.mContext.getSupportFragmentManager(), "dialog");
    }

    /**
     * Holds every Builder setting. By default the dialog is cancelable, the buttons are shown, and
     * the text fields are null.
     */
    private static class Params {
        FragmentActivity mContext;
        CharSequence mTitle;
        CharSequence mMessage;
        CharSequence mPositiveButtonText;
        DialogInterface.OnClickListener mPositiveButtonListener;
        CharSequence mNegativeButtonText;
        DialogInterface.OnClickListener mNegativeButtonListener;
        DialogInterface.OnDismissListener mOnDismissListener;
        boolean mCancelable = true;

        boolean buttonGone = false;

        View mView;
    }

    /**
     * Each create or show call makes a new dialog, and all of them share this Builder's single
     * Params object. The resource-id overloads resolve their strings at call time through the
     * activity.
     */
    public static class Builder {
        private BaseAlertDialog.Params P;

        public Builder(FragmentActivity context) {
            P = new BaseAlertDialog.Params();
            P.mContext = context;
        }
        public BaseAlertDialog.Builder setTitle(@StringRes int titleId) {
            return setTitle(P.mContext.getString(titleId));
        }

        public BaseAlertDialog.Builder setTitle(CharSequence title) {
            P.mTitle = title;
            return this;
        }

        public BaseAlertDialog.Builder setMessage(@StringRes int messageId) {
            return setMessage(P.mContext.getString(messageId));
        }

        public BaseAlertDialog.Builder setMessage(CharSequence message) {
            P.mMessage = message;
            return this;
        }

        public BaseAlertDialog.Builder setPositiveButton(@StringRes int buttonId, DialogInterface.OnClickListener listener) {
            return setPositiveButton(P.mContext.getString(buttonId), listener);
        }

        public BaseAlertDialog.Builder setPositiveButton(CharSequence buttonText, DialogInterface.OnClickListener listener) {
            P.mPositiveButtonText = buttonText;
            P.mPositiveButtonListener = listener;
            return this;
        }

        public BaseAlertDialog.Builder setNegativeButton(@StringRes int buttonId, DialogInterface.OnClickListener listener) {
            return setNegativeButton(P.mContext.getString(buttonId), listener);
        }

        public BaseAlertDialog.Builder setNegativeButton(CharSequence buttonText, DialogInterface.OnClickListener listener) {
            P.mNegativeButtonText = buttonText;
            P.mNegativeButtonListener = listener;
            return this;
        }

        public BaseAlertDialog.Builder setOnDismissListener(DialogInterface.OnDismissListener listener) {
            P.mOnDismissListener = listener;
            return this;
        }

        public BaseAlertDialog.Builder setCancelable(boolean cancelable) {
            P.mCancelable = cancelable;
            return this;
        }

        public BaseAlertDialog.Builder setButtonGone(boolean buttonGone) {
            P.buttonGone = buttonGone;
            return this;
        }

        public BaseAlertDialog.Builder setView(final View view) {
            P.mView = view;
            return this;
        }

        /**
         * Only builds the dialog; the caller shows it with BaseAlertDialog.show.
         */
        public BaseAlertDialog create() {
            BaseAlertDialog dialog = BaseAlertDialog.newInstance();
            dialog.P = this.P;
            return dialog;
        }

        /**
         * Adds the dialog with no tag and on the back stack, so Back pops it. Nothing happens when
         * BaseUtil.isStop reports the activity as stopped, and any exception from the transaction
         * is swallowed.
         */
        public void show() {
            try {
                BaseAlertDialog dialog = BaseAlertDialog.newInstance();
                dialog.P = this.P;
                if (!BaseUtil.isStop(P.mContext)) {
                    FragmentTransaction ft = P.mContext.getSupportFragmentManager().beginTransaction();
                    ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
                    ft.add(dialog, null).addToBackStack(null).commitAllowingStateLoss();
                }
            } catch (Exception ignored) {
            }
        }

        /**
         * Like show(), but the back stack is optional. The dialog is returned even when it was
         * never added because the activity was stopped or the transaction threw.
         */
        public BaseAlertDialog show(boolean addToBackStack) {
            BaseAlertDialog dialog = BaseAlertDialog.newInstance();
            try {
                dialog.P = this.P;
                if (!BaseUtil.isStop(P.mContext)) {
                    FragmentTransaction ft = P.mContext.getSupportFragmentManager().beginTransaction();
                    ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
                    if (addToBackStack) {
                        ft.add(dialog, null).addToBackStack("").commitAllowingStateLoss();
                    } else {
                        ft.add(dialog, null).commitAllowingStateLoss();
                    }
                }
            } catch (Exception ignored) {
            }
            return dialog;
        }

        /**
         * Has no stop check and no catch, so transaction exceptions reach the caller. It always
         * adds under the tag "dialog" and on the back stack.
         */
        public BaseAlertDialog showWithoutBase() {
            BaseAlertDialog dialog = BaseAlertDialog.newInstance();
            dialog.P = this.P;
            FragmentTransaction ft = P.mContext.getSupportFragmentManager().beginTransaction();
            ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
            ft.add(dialog, "dialog").addToBackStack("").commitAllowingStateLoss();
            return dialog;

        }
    }


}
