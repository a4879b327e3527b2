package com.ixtaro.aichatgpt.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

/**
 * Tells the user that no mail app is there, with the address to write to instead.
 */
public class NoEmailDialogFragment extends DialogFragment {

    public interface DialogFragmentListener {
        void onConfirm();
    }

    public DialogFragmentListener listener;

    public static NoEmailDialogFragment newInstance(String title, String message) {
        Bundle args = new Bundle();
        args.putString("title", title);
        args.putString("message", message);
        NoEmailDialogFragment fragment = new NoEmailDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public void setDialogFragmentListener(DialogFragmentListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        return new AlertDialog.Builder(requireContext())
                .setTitle(requireArguments().getString("title"))
                .setMessage(requireArguments().getString("message"))
                .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                    if (listener != null) listener.onConfirm();
                })
                .create();
    }
}
