/*
 * Archives and unarchives conversations: it loads archive reasons from the API, lets the user pick
 * one (or opens a different dialog under an experiment variant), sends one request per
 * conversation, stores each updated conversation and can offer an undo snackbar. doArchive is the
 * shared request path: a non-null reason archives and a null reason unarchives, which decides
 * which callback method runs. The static lastArchive links a completed request back to the prompt
 * that started it, so its onFinish runs and, on failure, its undo snackbar is dismissed. show must
 * precede a choice, since it stores onFinish.
 */
package com.eltatra.android.ui.inbox.v1.touch;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.android.material.snackbar.Snackbar;
import com.eltatra.android.R;
import com.eltatra.android.RoverApplication;
import com.eltatra.android.RoverData;
import com.eltatra.android.api.ClientHelper;
import com.eltatra.android.config.Config;
import com.eltatra.android.dialogs.RoverDialogs;
import com.eltatra.android.tracking.AnalyticEvent;
import com.eltatra.android.tracking.ExperimentClient;
import com.eltatra.android.ui.AsyncTaskWithDialog;
import com.eltatra.android.ui.app.RoverDialog;
import com.eltatra.android.utils.Executor;
import com.eltatra.api.Client;
import com.eltatra.api.async.AsyncResult;
import com.eltatra.api.models.ApiKey;
import com.eltatra.api.models.ArchiveReason;
import com.eltatra.api.models.Conversation;
import com.eltatra.api.models.Experiment;
import com.eltatra.api.models.Person;
import com.eltatra.api.responses.PagedResponse;
import com.eltatra.func.Callback;

import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;

public class ArchivePrompt {
    private final ExperimentClient experimentClient;
    private final RoverData data;
    private final Executor executor = new Executor();
    private final Conversation[] conversations;
    /**
     * Shared by all instances: set when a reason is picked, read when a request completes, and
     * cleared by dismissUndoPrompt and showUndo.
     */
    public static ArchivePrompt lastArchive;
    private Snackbar undo;
    private Runnable onFinish;
    private final Config config;

    private ArchiveCallback callback;

    /**
     * Unarchives with no prompt: the callback and reason are null, so no ArchiveCallback method
     * runs and only the stored data and analytics follow.
     */
    static public AsyncResult Unarchive(Context context, ApiKey apiKey, RoverData data, Conversation... conversations) {
        return doArchive(null, conversations, data, new Executor(), context, RoverApplication.component(context).client(), apiKey, null);
    }

    public interface ArchiveCallback {
        void onArchiveComplete(Conversation[] conversations);

        void onArchiveCancelled(Conversation[] conversations);

        void onUnarchiveComplete(Conversation[] conversations);
    }

    public ArchivePrompt(RoverData data, Config config, ExperimentClient experimentClient, ArchiveCallback callback, Conversation... conversations) {
        this.data = data;
        this.config = config;
        this.experimentClient = experimentClient;
        this.conversations = conversations;
        this.callback = callback;
    }

    /*
    Display options to archive and optionally reason
     */
    public void show(final AppCompatActivity roverActivity, final ApiKey apiKey, final Runnable onFinish, final DialogInterface.OnDismissListener onDismiss) {
        final Client c = RoverApplication.component(roverActivity).client();
        // The reason list is fetched first; the prompt appears only after it arrives, on this
        // instance's executor.
        AsyncResult<PagedResponse<ArchiveReason>> result = c.startGetProviderArchiveReasons(apiKey);
        result.next(apiModelPagedResponse -> promptForReason(roverActivity, c, apiKey, apiModelPagedResponse.results, onDismiss), executor);
        // A progress dialog and the common error handling are attached to the same request.
        AsyncTaskWithDialog.fromAsyncResult(roverActivity, result);
        ClientHelper.commonErrorResponse(roverActivity, result);
        this.onFinish = onFinish;
    }

    private void promptForReason(final AppCompatActivity roverActivity, final Client c, final ApiKey apiKey, final List<ArchiveReason> results, final DialogInterface.OnDismissListener onDismiss) {
        // When the experiment returns "variant", a separate dialog opens keyed by the first
        // conversation's url; the fetched reasons are not used, and neither onDismiss nor the
        // cancel callback is attached in that branch.
        String variant = experimentClient.checkAndReport(Experiment.Definition.IMPROVE_ARCHIVE_ACCURACY_ANDROID);
        if ("variant".equals(variant)) {
            Pair<String, String> pair = new Pair<>("conversationUrl", conversations[0].url);
            RoverDialogs.openDialog(roverActivity, RoverDialogs.ARCHIVE_REASON, Gravity.CENTER, pair);
            return;
        }
        ArchiveReasonDialog dlg = new ArchiveReasonDialog(roverActivity, results, apiKey, c);
        dlg.setOnDismissListener(onDismiss);
        // Only a cancel reports onArchiveCancelled; a plain dismiss, such as after picking a
        // reason, does not.
        dlg.setOnCancelListener(di -> {
            if (callback != null)
                callback.onArchiveCancelled(conversations);
        });
        dlg.show();
    }

    private static AsyncResult doArchive(final ArchiveCallback callback, final Conversation[] conversations, final RoverData data, Executor executor, final Context context, Client c, final ApiKey apiKey, final ArchiveReason archiveReason) {
        List<AsyncResult<Conversation>> requests = new ArrayList<>(conversations.length);
        List<AnalyticEvent> events = new ArrayList<>(conversations.length);
        // One request per conversation, each storing the updated conversation it gets back.
        for (Conversation conversation : conversations) {
            requests.add(c.setProviderArchiveReason(apiKey, conversation, archiveReason)
                    .next(updatedConversation -> {
                        data.storeConversation(updatedConversation);
                    }));
        }

        // The per-conversation requests are combined into one result that the handlers below
        // watch.
        AsyncResult result = c.all(requests);

        ClientHelper.commonErrorResponse(context, result);
        AsyncTaskWithDialog.fromAsyncResult(context, result);
        // The same handler serves success and error, and the code treats a null list as failure.
        Callback completionCallback = new Callback<List>() {
            @Override
            public void accept(List list) {
                for (AnalyticEvent event : events
                        ) {
                    if (list == null)
                        event.sendAsFailed();
                    else
                        event.send();
                }
                // The else belongs to the inner if: a reason means archive completed, no reason
                // means unarchive completed.
                if (callback != null)
                    if (archiveReason != null)
                        callback.onArchiveComplete(conversations);
                    else
                        callback.onUnarchiveComplete(conversations);

                // The login helper refreshes after every completion, failed or not.
                RoverApplication.component(context.getApplicationContext()).loginHelper().refresh();
                if (lastArchive != null) {
                    if (lastArchive.onFinish != null)
                        lastArchive.onFinish.run();
                    // On failure the undo snackbar of the prompt that started the archive is
                    // dismissed, which also clears lastArchive.
                    if (list == null) lastArchive.dismissUndoPrompt();
                }
            }
        };
        result.next(completionCallback, executor);
        // Registering the handler on both paths makes the completion work run whether the requests
        // succeed or fail.
        result.onError(completionCallback, executor);

        return result;
    }

    /**
     * Clears the static reference even when no snackbar was ever shown.
     */
    private void dismissUndoPrompt() {
        lastArchive = null;
        if (undo != null && undo.isShown()) {
            undo.dismiss();
        }
    }

    private void doUnarchive(final Context context) {
        // Reverses this prompt's archive: same conversations and callback, the api key from data,
        // and a null reason.
        doArchive(callback, conversations, data, new Executor(), context, RoverApplication.component(context).client(), data.getApiKey(), null);
        dismissUndoPrompt();
    }

    /**
     * Display an 'undo' dialog after an archive action
     *
     * @param context     The context (generally the activity)
     * @param undoBarView The view to attach the undo dialog to. This ensures binding to the lifetime of the view
     */
    public void showUndo(final Context context, View undoBarView) {
        //We may have a single ArchivePrompt. If we think we're displaying an undo snackbar,
        //leave it be
        if (undo != null && undo.isShown()) return;
        // The message gets the conversation count, e.g. 3 conversations formats x_archived with 3.
        undo = Snackbar.make(undoBarView, context.getString(R.string.x_archived, conversations.length), Snackbar.LENGTH_LONG);
        // Tapping undo sends the unarchive request and dismisses the snackbar.
        undo.setAction(R.string.undo, view -> doUnarchive(context));
        undo.setActionTextColor(context.getResources().getColor(R.color.green_600));
        undo.show();

        //Clear the static reference to the last archive prompt
        lastArchive = null;
    }

    /**
     * Inner, non-static class: it reads the outer prompt's conversations, callback, data and
     * executor.
     */
    class ArchiveReasonDialog extends RoverDialog {
        @Bind(R.id.message)
        TextView text;

        @Bind(R.id.toolbar)
        Toolbar toolbar;

        @Bind(R.id.list)
        ListView list;

        ArchiveReasonDialog(final Context context, final List<ArchiveReason> results, final ApiKey apiKey, final Client c) {
            super(context, false);
            setContentView(R.layout.archive_prompt);
            // Fills the @Bind fields through the generated binder, so it must come before the
            // toolbar, text and list are used.
            ButterKnife.bind(this);
            toolbar.setTitle(R.string.archive_reason);
            toolbar.setElevation(4);
            toolbar.setNavigationOnClickListener(view -> dismiss());

            // Parallel to results: row i shows the title of reason i, which the click handler
            // looks up by the same index.
            CharSequence[] choices = new CharSequence[results.size()];

            int count = results.size();
            for (int i = 0; i < count; i++)
                choices[i] = results.get(i).title;

            String mcntName = null;
            for (Conversation conversation : conversations) {
                Person other = conversation.getOther(apiKey);
                if (other != null) {
                    if (mcntName == null)
                        mcntName = other.short_name;
                    else if (!mcntName.contentEquals(other.short_name))
                        break;
                }
            }
            text.setText(context.getString(R.string.archive_conversation));

            list.setAdapter(new ArrayAdapter<CharSequence>(context, R.layout.archive_prompt_list_item, choices) {
                @Override
                @NonNull
                public View getView(int position, View convertView, @NonNull ViewGroup parent) {
                    View item = super.getView(position, convertView, parent);
                    // Each row view carries its ArchiveReason as a tag.
                    item.setTag(results.get(position));
                    return item;
                }
            });
            list.setOnItemClickListener((adapterView, view, i, l) -> {
                dismiss();
                // Marks this prompt as the one whose onFinish and undo snackbar the completing
                // request acts on.
                lastArchive = ArchivePrompt.this;
                // A second dismiss is posted ten seconds later on the current thread's looper.
                new Handler().postDelayed(() -> dismiss(), 10000);
                // The tapped row's index picks the reason, so this is the archive path of
                // doArchive.
                doArchive(callback, conversations, data, executor, context, c, apiKey, results.get(i));
            });
        }

        @Override
        protected void updateAnalyticsValues() {
            // Screen name and category this dialog reports to analytics.
            screenName = "archive-reasons";
            pageCategory = "inbox";
        }
    }

}
