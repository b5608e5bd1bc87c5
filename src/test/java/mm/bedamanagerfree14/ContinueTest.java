/*
 * Checks that a game saved in a slot comes back intact through the main menu's Continue path.
 * texts joins the texts of given views with '|', working on a row view or on an Activity's decor
 * view, and rows applies it to every adapter row of a list, so whole screens compare as strings.
 * MAIN names main_game's header fields; the main_game built when the game was saved is compared
 * with the one Continue rebuilds. The second test plays weeks on the Estrutura model and checks
 * that the league table, the club's fixtures and the latest cup round read back after continuing
 * all match that model.
 */
package mm.bedamanagerfree14;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Collections;

/** Continue from the main menu loads a save slot back into main_game. */
@RunWith(RobolectricTestRunner.class)
public class ContinueTest {

    /**
     * These are the main_game header fields compared between the saved and the reloaded screen;
     * their order only shapes the joined string.
     */
    private static final int[] MAIN = { R.id.main_nome_clube, R.id.main_nome_treinador, R.id.main_divisao,
            R.id.main_week, R.id.main_dinheiro, R.id.main_proxJogo, R.id.main_posicao };

    @Before
    public void setUp() {
        Flow.setUp();
    }

    /**
     * Each text is followed by '|', so "Week 12" gives "Week 12|". The cast assumes every id is a
     * TextView, which includes buttons such as the slot buttons.
     */
    private static String texts(View v, int... ids) {
        StringBuilder s = new StringBuilder();
        for (int id : ids)
            s.append(((TextView) v.findViewById(id)).getText()).append('|');
        return s.toString();
    }

    private static String texts(Activity a, int... ids) {
        return texts(a.getWindow().getDecorView(), ids);
    }

    /** Every row of a screen's list, each as its texts joined by '|'. */
    private static ArrayList<String> rows(Activity a, int list, int... ids) {
        ListView lv = (ListView) a.findViewById(list);
        ListAdapter ad = lv.getAdapter();
        ArrayList<String> r = new ArrayList<String>();
        for (int i = 0; i < ad.getCount(); i++)
            r.add(texts(ad.getView(i, null, lv), ids));
        return r;
    }

    /** Continue, skip, then the slot's button: through Loading to main_game. */
    private static main_game continueSlot(int slot) {
        // Each step taps a button and continues on the screen it opens. The last Flow.next follows
        // Loading on to main_game, and the cast fails if another screen comes up.
        Activity a = Flow.open(BetheManagerActivity.class);
        a = Flow.go(a, R.id.bt_menu_continue);
        a = Flow.go(a, R.id.bt_full_version_skip);
        return (main_game) Flow.next(Flow.go(a, slot));
    }

    @Test
    public void continueSlotThreeReachesTheSavedGameAndAnEmptySlotStays() {
        main_game saved = Flow.newGame(R.id.bt_save3, R.id.bt_ng_team2);

        Activity a = Flow.open(BetheManagerActivity.class);
        a = Flow.go(a, R.id.bt_menu_continue);
        a = Flow.go(a, R.id.bt_full_version_skip);
        // Slot buttons show the saved club's name, here club 38 from team button 2, or "Empty
        // slot".
        assertEquals(Flow.club(38) + "|", texts(a, R.id.bt_save3));
        assertEquals("Empty slot|", texts(a, R.id.bt_save4));
        Flow.tap(a, R.id.bt_save4);
        // An empty slot only shows a dialog and stays on the slot screen.
        assertEquals("Empty slot", Flow.dialog());
        assertNull(Flow.next(a));

        main_game m = (main_game) Flow.next(Flow.go(a, R.id.bt_save3));
        assertEquals(texts(saved, MAIN), texts(m, MAIN));
    }

    @Test
    public void aGameSavedAtWeekTwelveComesBackWithWeeksOneToElevenPlayed() throws Exception {
        // The game is made by hand in slot 1 with an empty name, division 4 and team 1, so the
        // Estrutura can be taken before any week is played.
        Activity a = Flow.open(Saves_ng.class);
        a = Flow.go(a, R.id.bt_save_1);
        Flow.type(a, R.id.Your_name, "");
        a = Flow.go(a, R.id.bt_OK);
        a = Flow.go(a, R.id.bt_choose_team_div4);
        Flow.tap(a, R.id.bt_ng_team1);
        Estrutura e = Flow.app().getSomeVariable();
        // The two screens started after the team choice are followed so the game is fully set up
        // before the model is played.
        Flow.next(Flow.next(a));
        // weeks 1..11 played by the model, as Show_game_final and Loading.tacaStuff do
        Flow.playWeeks(e, 1, 12);
        // The played model is put back on the application, and opening Loading then saves it and
        // leads to main_game.
        Flow.app().setSomeVariable(e);
        main_game saved = (main_game) Flow.next(Flow.open(Loading.class));
        assertEquals("Game saved", Flow.dialog());

        main_game m = continueSlot(R.id.bt_save_1);
        assertEquals("Week 12|", texts(m, R.id.main_week));
        assertEquals(texts(saved, MAIN), texts(m, MAIN));

        ArrayList<String> table = new ArrayList<String>();
        for (Equipa eq : e.db.getDivisao_4()) {
            // Each division 4 club must have played 11 games. Its expected row follows the league
            // columns: name, played, won, drawn, lost, goals for, goals against, points.
            assertEquals(11, eq.getVitorias() + eq.getEmpates() + eq.getDerrotas());
            table.add(eq.getNome() + "|11|" + eq.getVitorias() + "|" + eq.getEmpates() + "|" + eq.getDerrotas() + "|"
                    + eq.getGolos_marcados() + "|" + eq.getGolos_sofridos() + "|" + eq.getPontos() + "|");
        }
        ArrayList<String> shown = rows(Flow.go(m, R.id.bt_main_game_League), R.id.ListViewLeague, R.id.league_club,
                R.id.league_played, R.id.league_won, R.id.league_drawn, R.id.league_lost, R.id.league_gf,
                R.id.league_ga, R.id.league_pts);
        // Both lists are sorted because the screen orders clubs by rank. Comparing whole sorted
        // lists still catches duplicates or missing rows.
        Collections.sort(table);
        Collections.sort(shown);
        assertEquals(table, shown);

        // the club's 22 fixtures: weeks 1..11 with their scores, weeks 12..22 still to play
        ArrayList<String> fixtures = new ArrayList<String>();
        // The schedule must match getFixtures' order row by row. Weeks up to 11 show their score,
        // and later weeks show "-".
        for (Resultados r : e.getFixtures(e.id_eq_player))
            fixtures.add(r.getSemana() + "|" + e.db.getEquipa(r.getEquipa_casa_id()).getNome() + "|"
                    + (r.getSemana() <= 11 ? r.getGolos_casa() + " - " + r.getGolos_fora() : "-") + "|"
                    + e.db.getEquipa(r.getEquipa_visitante_id()).getNome() + "|");
        assertEquals(22, fixtures.size());
        assertEquals(fixtures, rows(Flow.go(m, R.id.bt_main_game_Schedule), R.id.ListViewsch, R.id.sch_week,
                R.id.sch_home, R.id.sch_score, R.id.sch_away));

        // the cup's latest round (week 10) in its drawn order, played
        ArrayList<String> cup = new ArrayList<String>();
        for (Resultados r : e.getResultados_taca())
            if (r.getSemana() == 10)
                cup.add("10|" + e.db.getEquipa(r.getEquipa_casa_id()).getNome() + "|" + r.getGolos_casa() + " - "
                        + r.getGolos_fora() + "|" + e.db.getEquipa(r.getEquipa_visitante_id()).getNome() + "|");
        // The cup round drawn for week 10 has 8 ties, and the cup screen must list them in the
        // model's drawn order.
        assertEquals(8, cup.size());
        assertEquals(cup, rows(Flow.go(m, R.id.bt_main_game_decidir), R.id.ListViewCup, R.id.sch_week,
                R.id.sch_home, R.id.sch_score, R.id.sch_away));
    }
}
