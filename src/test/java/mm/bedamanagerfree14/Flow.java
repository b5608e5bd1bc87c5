package mm.bedamanagerfree14;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/** Drives the app the way a player does: opens a screen, taps, and follows the screen it starts. */
final class Flow {

    private Flow() {
    }

    /** AsyncTasks (Loading) run on the calling thread, so a screen's work is done when it returns. */
    static void setUp() {
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        Show_game_base.TICK_DELAY = 0;
    }

    /** The screen opened last. */
    private static ActivityController<? extends Activity> last;

    static <T extends Activity> T open(Class<T> screen, Intent intent) {
        ActivityController<T> c = Robolectric.buildActivity(screen, intent).setup();
        last = c;
        settle();
        return c.get();
    }

    /** Turns the device to landscape on the screen opened last, and returns that screen as it then stands. */
    static Activity rotate() {
        RuntimeEnvironment.setQualifiers("+land");
        last.configurationChange();
        settle();
        return last.get();
    }

    static <T extends Activity> T open(Class<T> screen) {
        return open(screen, new Intent(RuntimeEnvironment.getApplication(), screen));
    }

    /** Runs everything the main thread has queued, timers included. */
    static void settle() {
        shadowOf(Looper.getMainLooper()).runToEndOfTasks();
    }

    /** The screen that a started, or null when it started none. */
    static Activity next(Activity a) {
        settle();
        Intent i = shadowOf(a).getNextStartedActivity();
        if (i == null || i.getComponent() == null)
            return null;
        try {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> c = (Class<? extends Activity>) Class.forName(i.getComponent().getClassName());
            return open(c, i);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    static void tap(Activity a, int id) {
        View v = a.findViewById(id);
        assertNotNull(v);
        v.performClick();
        settle();
    }

    /** Taps and follows the screen that the tap started. */
    static Activity go(Activity a, int id) {
        tap(a, id);
        Activity n = next(a);
        assertNotNull("tap started no screen", n);
        return n;
    }

    static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    static String dialog() {
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        return d == null ? null : shadowOf(d).getMessage().toString();
    }

    /** The club's name as the save screens list it. */
    static String club(int id) {
        Saves names = new Saves();
        names.fillClubs();
        return names.findEquipa(id);
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static int number(String s) {
        return Integer.parseInt(s.replaceAll("[^0-9-]", ""));
    }

    /** The new game's data as Start_a_game loads it. */
    static Load_db newDb() throws Exception {
        Context c = RuntimeEnvironment.getApplication();
        Load_db db = new Load_db();
        db.loadEquipas(c);
        db.loadEstadio(c);
        db.loadTreinador(c);
        db.loadJogadores(c);
        db.loadPlanteis();
        db.OrdenarClassificacao();
        return db;
    }

    /** Weeks from..to-1 of every division played by the model, cup rounds included, as Show_game_final and Loading.tacaStuff do. */
    static void playWeeks(Estrutura e, int from, int to) throws InterruptedException {
        for (int w = from; w < to; w++) {
            if (w == 4 || w == 8 || w == 10 || w == 14 || w == 18 || w == 22) {
                e.createCalendarioTaca(w);
                e.avancarJornada_taca_NOTuser(w);
            }
            for (int d = 1; d <= 4; d++)
                e.avancarJornada(d);
            e.db.OrdenarClassificacao();
            e.setJornada(w + 1);
        }
    }

    static PassarEstrutura app() {
        return (PassarEstrutura) RuntimeEnvironment.getApplication();
    }

    /** New game from the main menu in slot 2 with an empty manager's name: division 4, team button. */
    static main_game newGame(int slotButton, int teamButton) {
        Activity a = open(BetheManagerActivity.class);
        a = go(a, R.id.bt_menu_new_game);
        a = go(a, R.id.bt_full_version_skip);
        a = go(a, slotButton);
        type(a, R.id.Your_name, "");
        a = go(a, R.id.bt_OK);
        a = go(a, R.id.bt_choose_team_div4);
        a = go(a, teamButton);
        main_game m = (main_game) next(a);
        assertNotNull(m);
        return m;
    }
}
