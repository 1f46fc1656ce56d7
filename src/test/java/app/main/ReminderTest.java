package app.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Looper;

import androidx.work.Configuration;
import androidx.work.WorkInfo;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.model.WorkSpec;
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Calendar;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.cleaner.core.PreferenceHelper;
import i4.ReminderStore;
import text.Texts;

/**
 * The reminders of NotificationScheduler. Nothing in the app schedules them, so the tests call its
 * statics. WorkManager runs in place (the app's manifest provider starts it on a device; Robolectric
 * installs no providers): an in-memory database and executors that run at once.
 */
@RunWith(RobolectricTestRunner.class)
public class ReminderTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private WorkManagerImpl workManager;

    @Before
    public void startWorkManager() {
        Configuration configuration = new Configuration.Builder()
                .setExecutor(Runnable::run).setTaskExecutor(Runnable::run).build();
        workManager = new WorkManagerImpl(app, configuration,
                new WorkManagerTaskExecutor(configuration.getTaskExecutor()), true);
        WorkManagerImpl.setDelegate(workManager);
    }

    /**
     * A reminder given as text is not read (its pattern is blank). A reminder two hours from now is
     * enqueued as work delayed to that time, once; when its delay is met the worker runs into the
     * blank notification service name of createNotificationChannel and fails without posting.
     */
    @Test
    public void dailyReminderIsDelayedToItsTimeOnceAndItsWorkerStopsAtTheBlankService() throws Exception {
        Calendar at = Calendar.getInstance();
        at.add(Calendar.HOUR_OF_DAY, 2);
        ReminderTime time = new ReminderTime(at.get(Calendar.MINUTE), at.get(Calendar.SECOND), at.get(Calendar.HOUR_OF_DAY));

        NotificationScheduler.scheduleFromString(app, time.toString());
        assertTrue(workManager.getWorkInfosByTag(Texts.text("")).get().isEmpty());

        NotificationScheduler.scheduleReminder(app, time);
        NotificationScheduler.scheduleReminder(app, time);

        List<WorkInfo> infos = workManager.getWorkInfosByTag(Texts.text("")).get();
        assertEquals(1, infos.size());
        assertEquals(WorkInfo.State.ENQUEUED, infos.get(0).getState());
        String id = infos.get(0).getId().toString();
        WorkSpec spec = workManager.getWorkDatabase().workSpecDao().getWorkSpec(id);
        assertEquals(ReminderWorker.class.getName(), spec.workerClassName);
        long twoHours = TimeUnit.HOURS.toMillis(2);
        assertTrue(spec.initialDelay > twoHours - 5000 && spec.initialDelay <= twoHours);
        assertEquals(spec.periodStartTime + spec.initialDelay, ReminderStore.getSavedTime(app, time), 5000);

        workManager.startWork(id);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(WorkInfo.State.FAILED, workManager.getWorkInfoById(infos.get(0).getId()).get().getState());
        assertTrue(shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications().isEmpty());
    }

    /**
     * While alarms are held back the time is only kept; a past alarm is dispatched at once, which
     * stops at the same blank service before the kept time is set; a future alarm stops at the
     * blank alarm service name, so none is set.
     */
    @Test
    public void alarmsAreKeptWhileHeldBackAndOtherwiseStopAtTheBlankServices() {
        long past = System.currentTimeMillis() - 60_000L;
        long future = System.currentTimeMillis() + 3_600_000L;
        PreferenceHelper.putBoolean(app, "ads_blocked", true);
        NotificationScheduler.scheduleAlarm(app, future);
        PreferenceHelper.putBoolean(app, "ads_blocked", false);

        assertThrows(NullPointerException.class, () -> NotificationScheduler.scheduleAlarm(app, past));
        assertEquals(future, ReminderStore.nextStoredTime(app));
        assertEquals(0L, ReminderStore.nextStoredTime(app));

        int alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE)).getScheduledAlarms().size();
        assertThrows(NullPointerException.class, () -> NotificationScheduler.scheduleAlarm(app, future));
        assertEquals(alarms, shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE)).getScheduledAlarms().size());
    }
}
