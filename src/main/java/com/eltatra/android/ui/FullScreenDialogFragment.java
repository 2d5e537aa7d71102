package com.eltatra.android.ui;

import android.app.Dialog;
import android.os.Bundle;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.eltatra.android.R;
import com.eltatra.android.RoverActivity;

import io.reactivex.disposables.CompositeDisposable;

/**
 * A dialog fragment that covers the whole screen. Subclasses supply their content through the
 * usual fragment lifecycle (onCreateView / onViewCreated) and keep their subscriptions in
 * {@link #compositeDisposable}, which is cleared when the fragment is destroyed.
 */
public class FullScreenDialogFragment extends DialogFragment {

    protected final CompositeDisposable compositeDisposable = new CompositeDisposable();

    public FullScreenDialogFragment() {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NORMAL, R.style.RoverThemeFullscreen);
    }

    /**
     * The host activity as a RoverActivity; only for fragments shown by one.
     */
    protected RoverActivity getRoverActivity() {
        return (RoverActivity) getActivity();
    }

    /**
     * Shows the dialog even after the host saved its state; the dialog may then be lost if the
     * activity is restored.
     */
    public void showAllowingStateLoss(FragmentManager manager, @Nullable String tag) {
        manager.beginTransaction().add(this, tag).commitAllowingStateLoss();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        compositeDisposable.clear();
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            }
        }
    }
}
