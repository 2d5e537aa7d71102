/*
 * Serves as the common base of the inquiry form's screens. On attach it takes the hosting activity
 * as its InquiryFormHost, then sends back presses to the host's prev. On each resume it resets the
 * toolbar and hides the dismissible info panel when the service shows offerings. Subclasses can
 * set the optional header text and add subscriptions to compositeDisposable, which is cleared when
 * the view is destroyed.
 */
package com.eltatra.android.ui.assignment.owner;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import butterknife.Bind;

import com.eltatra.android.R;
import com.eltatra.android.ui.BackAwareFragment;
import com.eltatra.android.ui.app.RoverFragment;
import com.eltatra.android.ui.today.visor.DismissibleInfoView;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Inject;

public class InquiryFormBaseFragment extends RoverFragment implements BackAwareFragment {
    protected InquiryFormHost callbacks;

    protected CompositeDisposable compositeDisposable = new CompositeDisposable();

    @Nullable
    @Bind(R.id.header_title)
    TextView headerTitle;

    @Nullable
    @Bind(R.id.dismissible_info)
    DismissibleInfoView dismissibleInfoView;

    @Inject
    InquiryFormPresenter inquiryFormPresenter;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast throws unless the host activity implements InquiryFormHost.
        callbacks = (InquiryFormHost) context;
    }

    @Override
    public boolean onBackPressed() {
        // Returning true stops the activity's own back handling, leaving prev to choose between
        // popping a screen and finishing.
        callbacks.prev();
        return true;
    }

    @Override
    protected void updateAnalyticsValues() {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // clear, unlike dispose, lets the same container accept new subscriptions when the view is
        // created again.
        compositeDisposable.clear();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Assumes the host is InquiryFormActivity, whose toolbar field is set in its onCreate.
        updateToolbar(((InquiryFormActivity) getActivity()).toolbar);
        if (AssignmentOfferingActivity.showOfferings(config, callbacks.getFormData().getServiceType())) {
            if (dismissibleInfoView != null) {
                dismissibleInfoView.setVisibility(View.GONE);
            }
        }
    }

    @SuppressLint("PrivateResource")
    protected void updateToolbar(Toolbar toolbar) {
        toolbar.setNavigationIcon(R.drawable.abc_ic_ab_back_material);
        toolbar.setTitle("");
    }

    void updateHeader(String title) {
        // Layouts without a header title leave this field null, so the text is set only when the
        // view exists.
        if (headerTitle != null) {
            headerTitle.setText(title);
        }
    }
}
