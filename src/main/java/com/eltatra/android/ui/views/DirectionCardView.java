/*
 * Card that shows a requester's address and, when the address is complete, opens it in an external
 * map app on tap. Its layout is inflated and bound in onFinishInflate.
 */
package com.eltatra.android.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.eltatra.android.R;
import com.eltatra.android.utils.MapsHelper;
import com.eltatra.android.utils.RoverTextUtils;
import com.eltatra.api.models.Address;
import com.eltatra.api.models.Person;

public class DirectionCardView extends CardView {

    @Bind(R.id.directions_area)
    View directionsArea;
    @Bind(R.id.directions_title)
    TextView directionsTitle;
    @Bind(R.id.directions_text)
    TextView directionsText;


    public DirectionCardView(Context context) {
        super(context);
        // A view created in code is never inflated from XML, so onFinishInflate is called here by
        // hand; the XML constructors rely on the framework calling it once inflation finishes.
        onFinishInflate();
    }

    public DirectionCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DirectionCardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        LayoutInflater.from(getContext()).inflate(R.layout.directions_card_view, this, true);
        ButterKnife.bind(this);
    }

    public void setAddress(Person requester, final Address address) {
        directionsTitle.setText(getContext().getString(R.string.x_address_fmt, requester.first_name));
        directionsText.setText(RoverTextUtils.getMultilineAddress(address));

        // A click listener is attached only when Address.isComplete accepts the address; otherwise
        // the area gets no listener here, while the text is still filled in.
        if (Address.isComplete(address)) {
            directionsArea.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    MapsHelper.showAddressOnExternalMap(getContext(), address);
                }
            });
        }
    }
}
