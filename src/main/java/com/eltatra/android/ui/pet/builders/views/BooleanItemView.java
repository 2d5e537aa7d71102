/*
 * Shows one yes/no pet attribute as a row: the attribute's name plus exactly one of three markers,
 * unknown, yes or no.
 */
package com.eltatra.android.ui.pet.builders.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.eltatra.android.R;
import com.eltatra.android.ui.pet.PetActivityModule;

public class BooleanItemView extends RelativeLayout {

  @Bind(android.R.id.text1)
  TextView name;

  @Bind(R.id.boolean_unknown)
  TextView unknown;

  @Bind(R.id.boolean_yes)
  TextView yes;

  @Bind(R.id.boolean_no)
  TextView no;

  public BooleanItemView(Context context) {
    super(context);
  }

  public BooleanItemView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public BooleanItemView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  public void bind(PetActivityModule.PetAttribute attribute) {
    // Views are looked up here rather than in a constructor, so the four fields stay null until
    // bind is first called.
    ButterKnife.bind(this);

    name.setText(attribute.getName());

    // A null value means unknown; otherwise one of yes or no is shown. Example: false hides
    // unknown and yes and shows no.
    if (attribute.getValue() == null) {
      unknown.setVisibility(VISIBLE);
      yes.setVisibility(GONE);
      no.setVisibility(GONE);
    } else {
      unknown.setVisibility(GONE);
      yes.setVisibility(attribute.getValue() ? VISIBLE : GONE);
      no.setVisibility(attribute.getValue() ? GONE : VISIBLE);
    }
  }
}
