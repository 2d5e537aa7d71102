/*
 * Connects visit workflows to on-device walk tracking. Each walk is keyed by a Uri parsed from its
 * url, and that same key goes to WalkTrackingService to start, resume or stop tracking and to
 * LocationHistory to read back the recorded steps. Starting and resuming both hand the service an
 * ongoing notification built from the walk, while queryLocationSettings turns a local broadcast
 * reply from the service into a Bolts Task.
 */
package com.eltatra.android.ui.servicedelivery;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Build;

import androidx.core.app.NotificationCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import bolts.Task;
import bolts.TaskCompletionSource;

import com.eltatra.android.R;
import com.eltatra.android.gcm.RoverNotificationBuilder;
import com.eltatra.android.location.LocationHistory;
import com.eltatra.android.location.WalkTrackingService;
import com.eltatra.android.ui.pet.PetHelper;
import com.eltatra.android.utils.inject.UseAppContext;
import com.eltatra.api.async.Executor;
import com.eltatra.api.async.RoverExecutors;
import com.eltatra.api.models.RoverIncomingNotification;
import com.eltatra.api.models.servicedelivery.PendingWalk;
import com.eltatra.api.models.servicedelivery.Step;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import javax.inject.Inject;

/**
 * Android-specific implementation of {@link ServiceDeliveryDataClient.LocationClient}.
 * This class is used by {@link ServiceDeliveryDataClient} to perform actions needed within
 * various visit workflows.
 */
public class ServiceLocationClient implements ServiceDeliveryDataClient.LocationClient {
	private final Context context;
	/**
	 * Runs the history read in getSteps; the injectable constructor uses the shared background
	 * executor, while the three-argument one lets a caller supply another.
	 */
	private final Executor executor;
	private final LocationHistory locationHistory;

	@Inject()
	public ServiceLocationClient(@UseAppContext Context context, LocationHistory locationHistory) {
		this(context, RoverExecutors.BACKGROUND_EXECUTOR(), locationHistory);
	}

	private Notification buildNotification(PendingWalk walk) {
		RoverIncomingNotification notif = new RoverIncomingNotification();
		notif.action = "rover://today/";
		notif.title = context.getString(R.string.walking_in_progress);
		notif.content = context.getResources().getString(R.string.with_x, PetHelper.petNames(walk.pets));
		notif.channel = context.getString(R.string.channel_sdv_id);
		notif.icon = "ICON_NONE";
		notif.images = new ArrayList<>();

		// The shared builder supplies the base notification; the calls below add a chronometer
		// counting up from walk.start and put the notification in the walks-in-progress group.
		NotificationCompat.Builder builder = new RoverNotificationBuilder(context).buildNotification(notif, false, null);
		builder.setUsesChronometer(true);
		builder.setWhen(walk.start.getTime());
		builder.setGroup(GROUP_WALKS);

		Uri uri = Uri.parse("rover://walk/" + walk.client_id + "/end/");
		// The tap target and the end-walk action share this one PendingIntent; because Intent
		// matching compares the data Uri, each walk's client_id gives it a distinct PendingIntent
		// despite the shared request code 0.
		PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, new Intent(Intent.ACTION_VIEW, uri), 0);
		builder.setContentIntent(pendingIntent);
		builder.addAction(0, context.getString(R.string.end_walk), pendingIntent);
		builder.addExtras(WalkTrackingService.Companion.summaryExtras(R.plurals.walks_in_progress, "rover://today/", notif));

		// set notification color
		builder.setColor(context.getResources().getColor(R.color.green_600));

		// On Lollipop and later the small icon is replaced with the location icon; below that it
		// stays as buildNotification returned it.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			builder.setSmallIcon(R.drawable.ic_notify_location);
		}

		return builder.build();
	}

	private Uri id(PendingWalk walk) {
		return Uri.parse(walk.url);
	}

	@Override
	public void endTracking(PendingWalk walk) {
		WalkTrackingService.Companion.stopTracking(context, id(walk));
	}

	@Override
	public Task<List<Step>> getSteps(final PendingWalk walk) {
		return Task.call(new Callable<List<Step>>() {
			@Override
			public List<Step> call() throws Exception {
				// The raw-list cast reinterprets the history's list as List<Step> without copying
				// it or checking its elements.
				return (List<Step>) (List) locationHistory.listForSession(id(walk));
			}
		}, executor);
	}

	@Override
	public Task<Integer> queryLocationSettings() {
		final TaskCompletionSource<Integer> tcs = new TaskCompletionSource<>();
		BroadcastReceiver receiver = new BroadcastReceiver() {
			@Override
			public void onReceive(Context context, Intent intent) {
				// Unregistering on the first reply means the task's result is set once; an intent
				// without the failure extra yields 0.
				LocalBroadcastManager.getInstance(context).unregisterReceiver(this);
				int failure = intent.getIntExtra("failure", 0);
				tcs.setResult(failure);
			}
		};

		IntentFilter filter = new IntentFilter("com.eltatra.android.location.WalkTrackingService.ACTION_CHECK_SETTINGS");
		// The receiver is registered before checkSettings is sent so a reply cannot arrive
		// unheard; the returned task completes only when that broadcast comes.
		LocalBroadcastManager.getInstance(context).registerReceiver(receiver, filter);

		WalkTrackingService.Companion.checkSettings(context);

		return tcs.getTask();
	}

	@Override
	public void resumeTracking(PendingWalk walk) {
		// Same request as startTracking, so resuming sends the walk's id again with a freshly
		// built notification.
		WalkTrackingService.Companion.startTracking(context, id(walk), buildNotification(walk));
	}

	@Override
	public void startTracking(PendingWalk walk) {
		WalkTrackingService.Companion.startTracking(context, id(walk), buildNotification(walk));
	}

	public ServiceLocationClient(Context context, Executor executor, LocationHistory locationHistory) {
		this.context = context;
		this.executor = executor;
		this.locationHistory = locationHistory;
	}

	public final static String GROUP_WALKS = "group_walks_in_progress";
}
