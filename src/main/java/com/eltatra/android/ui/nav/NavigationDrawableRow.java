/*
 * Base for navigation rows whose icon is a drawable resource and whose label is fixed when the row
 * is constructed. These rows never show bubble text or a font icon. Subclasses supply the
 * remaining behaviour of NavigationRowBase, such as the navigation action.
 */
package com.eltatra.android.ui.nav;

import android.content.Context;

import com.eltatra.android.ui.FontRover;
import com.eltatra.android.utils.NetworkConnection;

public abstract class NavigationDrawableRow extends NavigationRowBase {
    private final int iconResId;
    private final CharSequence label;

    public NavigationDrawableRow(String name,
                                 Context context,
                                 int iconResId,
                                 int labelResId,
                                 NetworkConnection networkConnection) {
        // Resolves the label resource into a string once, then delegates to the CharSequence
        // constructor, so a later locale change does not alter the stored label.
        this(name, context, iconResId, context.getResources().getString(labelResId), networkConnection);
    }

    public NavigationDrawableRow(String name,
                                 Context context,
                                 int iconResId,
                                 CharSequence label,
                                 NetworkConnection networkConnection) {
        super(context);
        this.iconResId = iconResId;
        this.label = label;
        // init runs last, after iconResId and label are assigned, so anything it reads through
        // getIconDrawable or getLabel already sees their values.
        init(name, networkConnection);
    }

    @Override
    protected int getIconDrawable() {
        return iconResId;
    }

    @Override
    public CharSequence getLabel() {
        return label;
    }

    @Override
    protected CharSequence getBubbleText() {
        // Always null: these rows carry no bubble text.
        return null;
    }

    @Override
    public FontRover.Icon getIcon() {
        // Always null, leaving the drawable from getIconDrawable as the only icon these rows
        // provide.
        return null;
    }
}
