/*
 * ButterKnife binder that fills PasswordEditText's password and showPasswordView fields from views
 * found under the given source, and nulls them again on unbind.
 */
package com.eltatra.android.ui.views;

import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.eltatra.android.R;
import com.eltatra.android.ui.widgets.IconView;

public class PasswordEditText$$ViewBinder<T extends PasswordEditText> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // findRequiredView fails with the quoted field name in its message when the id is absent;
    // castView then casts to the field's type.
    target.password = finder.castView(finder.<View>findRequiredView(source, R.id.password, "field 'password'"), R.id.password, "field 'password'");
    target.showPasswordView = finder.castView(finder.<View>findRequiredView(source, R.id.show_password, "field 'showPasswordView'"), R.id.show_password, "field 'showPasswordView'");
  }

  @Override public void unbind(T target) {
    target.password = null;
    target.showPasswordView = null;
  }
}
