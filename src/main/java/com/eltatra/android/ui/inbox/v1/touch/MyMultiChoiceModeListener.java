/*
 * Drives the archive selection mode of a ListView. A touch listener remembers which row was
 * pressed, and when multi-choice mode is about to start, that row decides whether the mode may
 * open at all. Once the mode is open, checked positions are mirrored into a boolean array. The
 * single archive action gathers the matching adapter items as Conversation objects and hands them
 * to the archive callback before closing the mode. An adapter that implements
 * SelectionModeListener is told when the mode starts and ends. onTouch must be attached to the
 * list so it sees the press before the mode is created.
 */
package com.eltatra.android.ui.inbox.v1.touch;

import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.eltatra.android.R;
import com.eltatra.android.ui.FontRover;
import com.eltatra.android.ui.Icons;
import com.eltatra.android.ui.inbox.v1.AssignmentUnitListItem;
import com.eltatra.android.ui.inbox.v1.ConversationListItem;
import com.eltatra.api.models.ApiKey;
import com.eltatra.api.models.Conversation;
import com.eltatra.func.Callback;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Provider;

public class MyMultiChoiceModeListener implements AbsListView.MultiChoiceModeListener, View.OnTouchListener {
    private final FragmentActivity activity;
    private final ListView listView;
    private final Provider<ApiKey> apiKey;
    private final Callback<Conversation[]> doArchive;
    /**
     * Holds one flag per adapter position, created in onCreateActionMode from the adapter's count
     * at that moment; it is null until then.
     */
    boolean[] selected;
    int count = 0;
    /**
     * Row view under the most recent ACTION_DOWN; it keeps its earlier value when a press lands
     * outside any row.
     */
    private View lastChild;

    public MyMultiChoiceModeListener(FragmentActivity activity, ListView listView,
            Provider<ApiKey> apiKeyProvider, Callback<Conversation[]> doArchive) {
        this.activity = activity;
        this.listView = listView;
        this.apiKey = apiKeyProvider;
        this.doArchive = doArchive;
    }

    @Override
    public boolean onActionItemClicked(ActionMode actionmode, MenuItem menuitem) {
        switch (menuitem.getItemId()) {
            case R.id.archived_stays_item:
                final List<Conversation> conversations = new ArrayList<>();

                ListAdapter adapter = listView.getAdapter();
                // Example: selected = {false, true, true} passes the items at positions 1 and 2,
                // in position order.
                for (int i = 0; i < selected.length; ++i) {
                    if (selected[i]) {
                        conversations.add((Conversation) adapter.getItem(i));
                    }
                }

                doArchive.accept(conversations.toArray(new Conversation[conversations.size()]));

                // Finishing the mode leads to onDestroyActionMode, which takes the adapter out of
                // selection mode.
                actionmode.finish();
                return true;
        }
        // Any other menu id is reported as not handled.
        return false;
    }

    @Override
    public boolean onCreateActionMode(ActionMode actionmode, Menu menu) {
        // Returning false below cancels the action mode, so selection never starts from a row that
        // cannot be archived.
        if (lastChild != null) {
            if (lastChild instanceof ConversationListItem) {
                boolean canArchive = ConversationListItem.conversation(lastChild).canArchive(apiKey.get());
                if (!canArchive) {
                    Toast.makeText(activity, R.string.conversation_cant_be_archived, Toast.LENGTH_SHORT).show();
                    return false;
                }
            }
            // Assignment unit rows are refused whatever they contain.
            if (lastChild instanceof AssignmentUnitListItem) {
                Toast.makeText(activity, R.string.inquiry_cant_be_archived, Toast.LENGTH_SHORT).show();
                return false;
            }
        }

        // The array is sized afresh for each mode, so checks from an earlier mode are dropped.
        selected = new boolean[listView.getAdapter().getCount()];
        actionmode.setTitle(R.string.archive);

        if (listView.getAdapter() instanceof SelectionModeListener) {
            ((SelectionModeListener) listView.getAdapter()).enterSelectionMode();
        }

        // The single archive action, always shown in the bar with its icon; its id is the one
        // onActionItemClicked matches.
        MenuItem deleteItem = menu.add(Menu.NONE, R.id.archived_stays_item, 0,
                R.string.archive);

        deleteItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        deleteItem.setIcon(FontRover.menuIcon(activity, Icons.ARCHIVE));

        return true;
    }

    @Override
    public void onDestroyActionMode(ActionMode actionmode) {
        if (listView.getAdapter() instanceof SelectionModeListener) {
            ((SelectionModeListener) listView.getAdapter()).exitSelectionMode();
        }
    }

    @Override
    public void onItemCheckedStateChanged(ActionMode mode, int position, long id,
            boolean checked) {
        selected[position] = checked;
    }

    public boolean onPrepareActionMode(ActionMode actionmode, Menu menu) {
        return true;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // Only the first pointer's down is recorded; getActionIndex is 0 for ACTION_DOWN.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            int x = (int) event.getX(event.getActionIndex());
            int y = (int) event.getY(event.getActionIndex());
            int childPosition = listView.pointToPosition(x, y);
            if (childPosition >= 0) {
                // pointToPosition gives an adapter position; child views are indexed from the first visible one
                lastChild = listView.getChildAt(childPosition - listView.getFirstVisiblePosition());
            }
        }

        // Never consumes the event, so the list still scrolls, clicks and long-presses as usual.
        return false;
    }
}
