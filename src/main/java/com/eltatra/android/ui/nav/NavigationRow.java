/*
 * Navigation row with a fixed label and either a font icon or a drawable resource icon. Each
 * constructor fills the final fields, then calls the base init, whose updateUI reads them back to
 * show one icon view and hide the other.
 */
package com.eltatra.android.ui.nav;

import android.content.Context;

import com.eltatra.android.ui.FontRover;
import com.eltatra.android.utils.NetworkConnection;

/**
 * <p>Navigation Row that takes in either a font icon or a drawable resource icon, and a text label.</p>
 *
 */
public abstract class NavigationRow extends NavigationRowBase {

  private final FontRover.Icon icon;
  private final int iconDrawable;
  private final CharSequence label;

  public NavigationRow(String name, Context context, FontRover.Icon icon, int labelResId, NetworkConnection networkConnection) {
    // The label resource is looked up once, at construction.
    this(name, context, icon, context.getResources().getString(labelResId), networkConnection);
  }

  @Override
  public FontRover.Icon getIcon() {
    return icon;
  }

  @Override
  public int getIconDrawable() {
    return iconDrawable;
  }

  @Override
  public CharSequence getLabel() {
    return label;
  }

  public NavigationRow(String name, Context context, int icon, int labelResId, NetworkConnection networkConnection) {
    this(name, context, icon, context.getResources().getString(labelResId), networkConnection);
  }

  public NavigationRow(String name, Context context, int icon, CharSequence label, NetworkConnection networkConnection) {
    super(context);
    // Drawable rows keep no font icon, and updateUI hides the font view when getIcon returns null.
    this.icon = null;
    this.iconDrawable = icon;
    this.label = label;
    // This must follow the assignments, because init runs updateUI, which reads these fields
    // through the getters.
    init(name, networkConnection);
  }

  public NavigationRow(String name, Context context, FontRover.Icon icon, CharSequence label, NetworkConnection networkConnection) {
    super(context);
    this.icon = icon;
    this.iconDrawable = 0;
    this.label = label;
    init(name, networkConnection);
  }

  @Override
  protected CharSequence getBubbleText() {
    return null;
  }

}
