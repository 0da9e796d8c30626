/*
 * Runs the app's background services through the routes ServiceRouter names, then checks the
 * notifications they post, the alarms they set and the rows the server records. runRoute turns a
 * route into its service class, starts the service once and waits until it stops itself;
 * notifications() reads what the shadow notification manager holds. Several tests run a route
 * twice to show that replies and alerts already told are not told again, which depends on
 * ReplyRecord and the server keeping state between the runs of one test. The last test walks the
 * user center's suggestion box, passing the satisfaction screen's result back by hand.
 */
package me.garsavio.QDHealth.Service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlarmManager;

import me.garsavio.Common.account.AccountManager;
import me.garsavio.Common.cache.ReplyRecord;
import me.garsavio.G7Annotation.service.ServiceRouter;
import me.garsavio.QDHealth.R;
import me.garsavio.QDHealth.Activities.UserCenter.UserCenterActivity;
import me.garsavio.ScreenHarness;

/**
 * The background pulls that the app starts through its service routes (new replies, push alerts)
 * and the suggestion box of the user center, against the server replacement.
 */
@RunWith(RobolectricTestRunner.class)
public class PullServicesTest extends ScreenHarness {
    /**
     * Dropping the instance makes ReplyRecord start empty, so replies counted in an earlier test
     * do not hide this test's.
     */
    @Before
    public void resetReplyRecord() throws Exception {
        // like AccountManager (which the harness resets) it outlives a test's application: start from this one's
        reset(ReplyRecord.class);
    }

    /** Runs one start of the service that the app's route names, until it stops itself. */
    private static Service runRoute(String route) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // A route with no registered service is reported by the assertion below.
        Intent intent = ServiceRouter.createIntent(app, route);
        assertNotNull("no service registered for " + route, intent);
        @SuppressWarnings("unchecked")
        Class<? extends Service> type = (Class<? extends Service>) Class.forName(intent.getComponent().getClassName());
        // One start command with flags 0 and start id 1, as the system would deliver to a freshly
        // created service.
        Service service = Robolectric.buildService(type, intent).create().startCommand(0, 1).get();
        // await does not fail on timeout, so the assertion below is what reports a service that
        // never stopped itself.
        await(() -> shadowOf(service).isStoppedBySelf());
        assertTrue(route + " did not finish its poll", shadowOf(service).isStoppedBySelf());
        return service;
    }

    private static NotificationManager notificationManager() {
        return (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
    }

    private static List<Notification> notifications() {
        // Lists notifications still posted; cancelAll in a test empties it.
        return shadowOf(notificationManager()).getAllNotifications();
    }

    @Test
    public void repliesPullNotifiesTheDoctorsNewRepliesOnce() throws Exception {
        // Only the name is set, with no saved login; the replies pull works from the name.
        AccountManager.getInstance(RuntimeEnvironment.getApplication()).setName("13800000001");
        // Problem 7 is this user's, with one patient post ("p") and one doctor post ("d"); problem
        // 8 belongs to someone else.
        store.insert("problems", "id", 7, "username", "13800000001");
        store.insert("problem_posts", "problem_id", 7, "type", "p");
        store.insert("problem_posts", "problem_id", 7, "type", "d");
        store.insert("problems", "id", 8, "username", "13800000002");
        store.insert("problem_posts", "problem_id", 8, "type", "d");

        runRoute("replies_pull");
        // One notification, and its text counts 1 question: only problem 7 is this user's, and the
        // count is per question.
        assertEquals(1, notifications().size());
        Notification shown = notifications().get(0);
        assertEquals("您的提问已被回复", shown.tickerText.toString());
        assertEquals("您在安康助手中提问的1个问题有新回复",
                shown.extras.getCharSequence(Notification.EXTRA_TEXT).toString());

        // the same replies again: nothing new to tell
        notificationManager().cancelAll();
        // Nothing new since the last run, so nothing is posted; this needs the reply state kept
        // between runs.
        runRoute("replies_pull");
        assertEquals(0, notifications().size());

        // another answer from the doctor is news again
        store.insert("problem_posts", "problem_id", 7, "type", "d");
        // A second doctor post on problem 7 makes the pull notify again.
        runRoute("replies_pull");
        assertEquals(1, notifications().size());
    }

    @Test
    public void pushServiceNotifiesTheLoggedInUsersNewReply() throws Exception {
        // The push service is given a full saved login, with its cookie, not just a name.
        loggedIn("13800000001", "pw");
        store.insert("problems", "id", 7, "username", "13800000001");
        store.insert("problem_posts", "problem_id", 7, "type", "d");

        Intent intent = ServiceRouter.createIntent(RuntimeEnvironment.getApplication(), "replies_push");
        // Started directly instead of through runRoute, without waiting for the service to stop
        // itself.
        Robolectric.buildService(PushNotifService.class, intent).create().startCommand(0, 1);
        Thread.sleep(5000); // the push client waits 5 s before it asks
        await(() -> !notifications().isEmpty());
        assertEquals(1, notifications().size());
        assertEquals("您的提问有新回复", notifications().get(0).tickerText.toString());
        // The server records one delivery for the one reply it pushed.
        assertEquals(1, store.rows("push_deliveries").size());
    }

    @Test
    public void newsPullShowsTheServersPushAlertOnce() throws Exception {
        // A SHORT_NEWS alert on channel 3, the type that is shown.
        store.insert("push_alerts", "push_type", "SHORT_NEWS", "info_channel_id", 3, "title", "健康课堂",
                "content", "天冷注意保暖");

        runRoute("news_pull");
        assertEquals(1, notifications().size());
        // The ticker joins title and content with ": ".
        assertEquals("健康课堂: 天冷注意保暖", notifications().get(0).tickerText.toString());
        // a tap opens the channels screen that the manifest registers
        assertEquals(me.garsavio.QDHealth.Activities.MediaCenter.TipChannelsListActivity.class.getName(),
                shadowOf(notifications().get(0).contentIntent).getSavedIntent().getComponent().getClassName());
        // The server records that it handed out this alert.
        assertEquals(1, store.rows("push_alert_deliveries").size());

        // handed out already: the next poll gets an empty alert, shows nothing and ends its start too
        runRoute("news_pull");
        // The first notification was never cancelled, so a count still at 1 means the second poll
        // posted nothing.
        assertEquals(1, notifications().size());
    }

    @Test
    public void newsPullOfAnAlertOfAnotherTypeStillSchedulesTheNextPoll() throws Exception {
        // An alert of another type (TOPIC) is not shown.
        store.insert("push_alerts", "push_type", "TOPIC", "title", "健康课堂", "content", "天冷注意保暖");

        runRoute("news_pull");
        assertEquals(0, notifications().size());
        AlarmManager alarms = (AlarmManager) RuntimeEnvironment.getApplication().getSystemService(Context.ALARM_SERVICE);
        List<ShadowAlarmManager.ScheduledAlarm> scheduled = shadowOf(alarms).getScheduledAlarms();
        // Exactly one alarm, whose operation's saved intent names NewsPullService in the "n"
        // extra.
        assertEquals(1, scheduled.size());
        assertEquals(NewsPullService.class.getName(),
                shadowOf(scheduled.get(0).operation).getSavedIntent().getStringExtra("n"));
    }

    @Test
    public void eachServicesAlarmRestartsThatService() throws Exception {
        // An account name is set so that the replies pull has a user.
        AccountManager.getInstance(RuntimeEnvironment.getApplication()).setName("13800000001");
        runRoute("replies_pull");
        runRoute("news_pull");
        AlarmManager alarms = (AlarmManager) RuntimeEnvironment.getApplication().getSystemService(Context.ALARM_SERVICE);
        // A set, so the order of the alarms does not matter.
        Set<String> restarted = new HashSet<>();
        for (ShadowAlarmManager.ScheduledAlarm alarm : shadowOf(alarms).getScheduledAlarms()) {
            restarted.add(shadowOf(alarm.operation).getSavedIntent().getStringExtra("n"));
        }
        assertEquals(new HashSet<>(Arrays.asList(RepliesPullService.class.getName(), NewsPullService.class.getName())),
                restarted);
    }

    @Test
    public void theSuggestionBoxStoresTheFeedbackWithItsScore() throws Exception {
        Activity center = Robolectric.buildActivity(UserCenterActivity.class).setup().get();
        center.findViewById(R.id.suggest_cell).performClick();
        // The click starts the screen at once, so no waiting through next() is needed.
        Intent open = shadowOf(center).getNextStartedActivity();
        assertNotNull(open);
        Activity suggestion = open(open);
        // Submitting stays disabled until a score is picked.
        assertFalse(suggestion.findViewById(R.id.submit).isEnabled());

        // the score comes from the satisfaction screen
        suggestion.findViewById(R.id.satisfaction_area).performClick();
        // The satisfaction screen is opened for a result.
        ShadowActivity.IntentForResult ask = shadowOf(suggestion).getNextStartedActivityForResult();
        Activity pick = open(ask.intent);
        ListView scores = (ListView) pick.findViewById(R.id.list_view);
        // Picks the row at position 1; the checks below show it gives the score 9.
        scores.performItemClick(scores.getAdapter().getView(1, null, scores), 1, 1);
        // The picker finishes itself after a pick.
        assertTrue(pick.isFinishing());
        // Separately built activities do not pass results to each other here, so the picker's code
        // and data are handed to the suggestion screen by hand.
        shadowOf(suggestion).receiveResult(ask.intent, shadowOf(pick).getResultCode(), shadowOf(pick).getResultIntent());
        assertEquals("9", ((TextView) suggestion.findViewById(R.id.satisfaction_rate)).getText().toString());
        assertTrue(suggestion.findViewById(R.id.submit).isEnabled());

        ((TextView) suggestion.findViewById(R.id.content)).setText("希望增加夜间门诊信息");
        ((TextView) suggestion.findViewById(R.id.contact)).setText("qq 12345");
        suggestion.findViewById(R.id.submit).performClick();
        // The screen finishes once the server has taken the feedback.
        await(suggestion::isFinishing);

        List<Map<String, Object>> stored = store.rows("feedback");
        assertEquals(1, stored.size());
        assertEquals("希望增加夜间门诊信息", stored.get(0).get("content"));
        assertEquals("qq 12345", stored.get(0).get("contact"));
        // The score is stored as the number 9, and the source is "about".
        assertEquals(9, stored.get(0).get("rate"));
        assertEquals("about", stored.get(0).get("source"));
        assertTrue(suggestion.isFinishing());
    }
}
